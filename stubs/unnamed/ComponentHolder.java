// Stands in for a component holding its store and action handler, read by DelegatingSupplier.
package unnamed;

public class ComponentHolder {
    public StoreHolder store;
    public ActionItemHandler actionHandler;
}
