/*
 * Each method throws an unchecked exception and never returns, so a call can end a branch.
 */
package unnamed;

/** Throws for states the callers treat as impossible. */
public abstract class LambdaHelper {
    public static void failCheck() {
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * Wraps cause unchecked and keeps it as the cause.
     */
    public static void failWith(Exception cause) {
        throw new RuntimeException(cause);
    }

    public static void noBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch");
    }
}
