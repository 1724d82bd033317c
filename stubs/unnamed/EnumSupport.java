// Stand-in for Enum.ordinal() on the Value oneof's case enum.
package unnamed;

public final class EnumSupport {

    /** The position of the case with this field number in RuntimeSupport.valueCases(). */
    public static int ordinalOf(int valueCase) {
        int[] cases = RuntimeSupport.valueCases();
        int i = 0;
        while (cases[i] != valueCase) {
            i++;
        }
        return i;
    }
}
