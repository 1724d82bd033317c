// Stands in for grpc's CallCredentialsApplyingTransportFactory: wraps the transport factory.
package unnamed;

public final class SchedulerSource {
    public final TransportFactory factory;

    public SchedulerSource(TransportFactory factory) {
        this.factory = factory;
    }
}
