// Stand-in for Kotlin's collections toSet.
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ListUtils {

    /** The distinct elements in list order. */
    public static Set toSet(List list) {
        return new LinkedHashSet<>(list);
    }
}
