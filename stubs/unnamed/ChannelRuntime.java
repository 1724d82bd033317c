// Stands in for grpc's ManagedChannelImpl: what the calls of a channel are built from.
package unnamed;

import java.util.concurrent.Executor;

public final class ChannelRuntime {
    public Executor defaultExecutor;
    public TransportSource transportSource;
    public SchedulerSource schedulerSource;
    public CallStats callStats;
    /** Set once the channel is shut down: new calls then get no deadline timer. */
    public boolean shutdown;
    /** Whether calls decompress the whole stream (grpc's full-stream decompression). */
    public boolean streamSetting;
}
