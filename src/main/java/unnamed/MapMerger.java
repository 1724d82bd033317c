/*
 * Merges the second LiteMap into the first. An empty second map returns the first map untouched.
 * Otherwise the entries are put into the first map, or into its mutableCopy when the first map is
 * not mutable.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static LiteMap mergeMaps(Object first, Object second) {
        LiteMap target = (LiteMap) first;
        AbstractMap source = (LiteMap) second;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
