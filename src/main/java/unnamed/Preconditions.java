package unnamed;

/** Null-safe equality and the errors for views or fields used before they were set. */
public abstract class Preconditions {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void fail(String viewName) {
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }

    public static void throwUninitialized(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
