// Stands in for grpc's MethodDescriptor.
package unnamed;

public final class MethodSpec {
}
