package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AppCharsets {
    /** The charset of the app's text assets. */
    public static final Charset TEXT = StandardCharsets.UTF_8;
}
