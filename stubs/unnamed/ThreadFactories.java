// Stands in for grpc's GrpcUtil.getThreadFactory: daemon threads named from a numbered pattern.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    /**
     * Threads named String.format(pattern, n), n counting 0, 1, 2, ... in creation order.
     */
    public static ThreadFactory named(String pattern) {
        AtomicInteger count = new AtomicInteger();
        return task -> {
            Thread thread = new Thread(task, String.format(pattern, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
