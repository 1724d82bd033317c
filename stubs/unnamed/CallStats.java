// Stands in for grpc's CallTracer, shared by the calls of a channel.
package unnamed;

public final class CallStats {
}
