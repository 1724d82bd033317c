// Stands in for grpc's CallOptions: the executor a call runs on, or null for the channel's.
package unnamed;

import java.util.concurrent.Executor;

public final class CallSettings {
    public final Executor executor;

    public CallSettings(Executor executor) {
        this.executor = executor;
    }
}
