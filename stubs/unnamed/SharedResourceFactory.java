// Stands in for grpc's SharedResourceHolder.Resource: creates a shared resource and closes it.
package unnamed;

public interface SharedResourceFactory {
    Object create();

    void shutdownExecutor(Object resource);
}
