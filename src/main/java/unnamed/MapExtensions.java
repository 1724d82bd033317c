package unnamed;

import java.util.HashMap;

public final class MapExtensions {
    /** A HashMap capacity that holds n entries without resizing (load factor 0.75). */
    public static int capacity(int n) {
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1);
    }

    /** Puts each pair's first as key and second as value. */
    public static void putAll(HashMap map, RangePair[] pairs) {
        for (RangePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
