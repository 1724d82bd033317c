// Stand-in for the Kotlin when-mapping over the Value oneof's case enum.
package unnamed;

public final class ValueCaseMap {
    /**
     * By case ordinal (boolean, float, integer, long, string, string_set, double, bytes, not set),
     * the readPreferences label: 1 boolean, 2 float, 3 double, 4 integer, 5 long, 6 string,
     * 7 string set, 8 bytes, 9 not set.
     */
    public static final int[] ORDINALS = {1, 2, 4, 5, 6, 7, 3, 8, 9};
}
