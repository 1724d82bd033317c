package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list a BarChartView holds before its first setData. */
public final class EmptyLists {
    public static final List INSTANCE = Collections.emptyList();
}
