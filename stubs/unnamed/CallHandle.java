// Stands in for grpc's ClientCall.
package unnamed;

public interface CallHandle {
}
