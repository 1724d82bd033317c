package unnamed;

import java.util.AbstractList;

/** The constants of an enum, in declaration order, as a read-only list. */
public final class EntryList extends AbstractList {
    public final Object[] values;

    public EntryList(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
