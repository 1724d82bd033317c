package unnamed;

import java.util.Iterator;

/** Walks an EntryList from the first constant to the last. */
public final class EntryIterator implements Iterator {
    public final EntryList list;
    public int index;

    public EntryIterator(EntryList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
