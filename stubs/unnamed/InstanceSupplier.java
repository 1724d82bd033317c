// Stands in for javax.inject.Provider.
package unnamed;

public interface InstanceSupplier {
    Object get();
}
