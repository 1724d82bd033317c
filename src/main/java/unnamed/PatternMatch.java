/*
 * Holds the MatchResult copied by PatternHolder.match; groups() exposes it with absent groups read
 * as empty.
 */
package unnamed;

import java.util.regex.MatchResult;

/** One match of a PatternHolder. */
public final class PatternMatch {
    public final MatchResult result;

    public PatternMatch(MatchResult result) {
        this.result = result;
    }

    public GroupList groups() {
        return new GroupList(result);
    }
}
