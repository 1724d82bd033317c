package unnamed;

import java.util.function.Supplier;

/** Computes its value from the supplier on first use and keeps it. */
public final class LazyValue {
    public final Supplier supplier;
    public Object value;
    public boolean initialized;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = supplier.get();
            initialized = true;
        }
        return value;
    }
}
