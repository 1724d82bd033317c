/*
 * Checks MultiFactory's wrappers for document values, the range checks of buildMetric, and
 * ViewSnapshot equality. The wrapper test reads back what each wrapper holds and expects a shared
 * constant for true. The range test probes values on and one past each bound. The snapshot test
 * builds snapshots that differ in one of nine parts and expects both equals and hashCode to tell
 * each of them apart.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class DocumentValuesTest {
    @Test
    public void wrappersHoldTheirValues() {
        assertEquals(1700000000000L, MultiFactory.ofTimestamp(1700000000000L).proto.value);
        assertEquals(2.5, MultiFactory.fromDouble(2.5).proto.value);
        // true gives the shared constant, while false gives a wrapper holding Boolean.FALSE.
        assertSame(FieldValue.TRUE, MultiFactory.fromBoolean(true));
        assertEquals(Boolean.FALSE, MultiFactory.fromBoolean(false).proto.value);
        assertEquals(List.of("a", "b"), MultiFactory.wrapList(List.of("a", "b")).proto.value);
    }

    @Test
    public void buildMetricRejectsTimestampsOutOfRange() {
        // Argument order is nanos first, then seconds; the result wraps a TimestampProto with
        // both.
        TimestampProto t = (TimestampProto) ((ValueWrapper) MultiFactory.buildMetric(500, 1700000000L)).proto.value;
        assertEquals(1700000000L, t.seconds);
        assertEquals(500, t.nanos);
        // Bounds are inclusive: seconds from -62135596800 to 253402300799 with nanos up to
        // 999,999,999.
        assertTrue(MultiFactory.buildMetric(999_999_999, 253402300799L) instanceof ValueWrapper);
        assertTrue(MultiFactory.buildMetric(0, -62135596800L) instanceof ValueWrapper);
        // One second past either bound gives SpecialValues.INVALID, not an exception.
        assertSame(SpecialValues.INVALID, MultiFactory.buildMetric(0, 253402300800L));
        assertSame(SpecialValues.INVALID, MultiFactory.buildMetric(0, -62135596801L));
        // Nanos must lie in 0..999,999,999 even when seconds is 0.
        assertSame(SpecialValues.INVALID, MultiFactory.buildMetric(-1, 0));
        assertSame(SpecialValues.INVALID, MultiFactory.buildMetric(1_000_000_000, 0));
    }

    /** A snapshot whose part number changed (0..8) differs; -1 changes none. */
    private static ViewSnapshot snapshot(int changed) {
        // Each call builds new objects, so equality must be by value; parts 4 and 6 to 8 are
        // booleans true only when chosen.
        return new ViewSnapshot(new QuerySpec(changed == 0 ? "otros" : "pagos"),
                new DocumentGroup(List.of(changed == 1 ? "d2" : "d1")), new DocumentGroup(List.of(changed == 2 ? "d2" : "d0")),
                new ArrayList<>(List.of(changed == 3 ? "removed" : "added")), changed == 4,
                new KeySet(Set.of(changed == 5 ? "k2" : "k1")), changed == 6, changed == 7, changed == 8);
    }

    @Test
    public void snapshotsAreEqualOverAllTheirParts() {
        assertEquals(snapshot(-1), snapshot(-1));
        assertEquals(snapshot(-1).hashCode(), snapshot(-1).hashCode());
        // Nine parts, 0 to 8; equal snapshots are also checked for equal hash codes.
        for (int part = 0; part < 9; part++) {
            assertNotEquals("part " + part, snapshot(-1), snapshot(part));
            // Different hash codes are demanded as well, so a hash that ignores any part fails
            // here.
            assertNotEquals("part " + part, snapshot(-1).hashCode(), snapshot(part).hashCode());
        }
    }
}
