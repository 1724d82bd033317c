package unnamed;

import java.util.Locale;

public final class TextFormatter {
    /** A name as it should be read aloud: each word capitalised, the rest lower case. */
    public static String formatName(String name) {
        Locale es = new Locale("es");
        StringBuilder out = new StringBuilder();
        for (String word : StringExtensions.normalizeSpaces(name).split(" ")) {
            if (!word.isEmpty()) {
                out.append(out.length() > 0 ? " " : "").append(word.substring(0, 1).toUpperCase(es))
                        .append(word.substring(1).toLowerCase(es));
            }
        }
        return out.toString();
    }
}
