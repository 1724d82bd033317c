// Stands in for the state store a component hands out through DelegatingSupplier (kind 0).
package unnamed;

public interface StoreHolder {
}
