package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public final class StreamTexts {
    /** Reads the rest of the reader as one text, line ends kept; the caller closes it. */
    public static String readAll(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        for (int n; (n = reader.read(buffer)) >= 0; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
