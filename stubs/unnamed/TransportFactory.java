// Stands in for grpc's ClientTransportFactory: owns the timer that schedules call deadlines.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class TransportFactory {
    public final ScheduledExecutorService scheduledExecutor;

    public TransportFactory(ScheduledExecutorService scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }
}
