/*
 * Supplies one of two fields of a ComponentHolder on demand, chosen by kind.
 */
package unnamed;

public final class DelegatingSupplier implements InstanceSupplier {

    public final int kind;

    public final ComponentHolder owner;

    public DelegatingSupplier(ComponentHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Kind 0 yields owner.store and any other kind yields owner.actionHandler, read at call
        // time.
        switch (this.kind) {
            case 0: {
                return this.owner.store;
            }

            default: {
                return this.owner.actionHandler;
            }
        }
    }
}
