// Stand-in for runtime pieces of the Kotlin/protobuf-lite libraries: the Value oneof's cases
// (ValueCase.values()) and kotlinx-coroutines' Executor.asCoroutineDispatcher().
package unnamed;

import java.util.concurrent.Executor;

public final class RuntimeSupport {
    /** Field numbers of the Value cases in declaration order; 0 is value-not-set. */
    private static final int[] VALUE_CASES = {1, 2, 3, 4, 5, 6, 7, 8, 0};

    public static int[] valueCases() {
        return VALUE_CASES.clone();
    }

    /** A dispatcher that hands each Runnable to executor. */
    public static Object executorDispatcher(Executor executor) {
        return (Executor) executor::execute;
    }
}
