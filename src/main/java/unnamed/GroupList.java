package unnamed;

import java.util.regex.MatchResult;

/** The groups of a match; a group that did not take part reads as "". */
public final class GroupList {
    public final MatchResult result;

    public GroupList(MatchResult result) {
        this.result = result;
    }

    public String get(int index) {
        String group = result.group(index);
        return group == null ? "" : group;
    }
}
