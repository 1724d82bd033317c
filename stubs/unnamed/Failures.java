// Stand-in for Kotlin's require(): a failed requirement.
package unnamed;

public final class Failures {

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
