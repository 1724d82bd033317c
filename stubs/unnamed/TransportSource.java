// Stands in for grpc's ClientTransportProvider, which gives a call its transport.
package unnamed;

public interface TransportSource {
}
