package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled, case-insensitive pattern over notification text. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    /** The first match in text, or null. */
    public static PatternMatch match(PatternHolder holder, CharSequence text) {
        Matcher m = holder.pattern.matcher(text);
        return m.find() ? new PatternMatch(m.toMatchResult()) : null;
    }
}
