package unnamed;

/** Text clean-up for parsed notification fields; non-breaking spaces count as spaces. */
public final class StringExtensions {
    public static String trimmed(String text) {
        return text.replaceAll("^[\\s\\u00A0]+|[\\s\\u00A0]+$", "");
    }

    public static String removeChar(String text, char c) {
        return text.replace(String.valueOf(c), "");
    }

    /** Collapses runs of whitespace to one space and trims. */
    public static String normalizeSpaces(String text) {
        return trimmed(text.replaceAll("[\\s\\u00A0]+", " "));
    }
}
