package unnamed;

import java.io.Closeable;

public final class ResourceCloser {
    /**
     * Closes the resource after cause was thrown while using it; a failure of close is added to
     * cause as suppressed, so it never hides the original.
     */
    public static void closeFinally(Closeable resource, Throwable cause) {
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
