// Stands in for grpc's ClientCallImpl: one call of a method with the executor, transport and
// deadline timer it runs on.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ChannelCall implements CallHandle {
    public final MethodSpec method;
    public final Executor executor;
    public final CallSettings settings;
    public final TransportSource transportSource;
    /** Schedules deadlines; null when the channel was shut down. */
    public final ScheduledExecutorService deadlineExecutor;
    public final CallStats callStats;
    public boolean streamSetting;

    public ChannelCall(MethodSpec method, Executor executor, CallSettings settings, TransportSource transportSource, ScheduledExecutorService deadlineExecutor, CallStats callStats) {
        this.method = method;
        this.executor = executor;
        this.settings = settings;
        this.transportSource = transportSource;
        this.deadlineExecutor = deadlineExecutor;
        this.callStats = callStats;
    }
}
