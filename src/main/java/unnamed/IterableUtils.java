package unnamed;

import java.util.Collection;

public abstract class IterableUtils {
    /** The size to give a list built from items: their count when known, else fallback. */
    public static int sizeHint(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
