/*
 * Holds a table with the same layout as PeriodOrdinalMap, sized to RuntimeSupport.valueCases():
 * indices 3, 4, 2, 5, 6, 0 and 1 hold labels 1 to 7, so ordinal 2 reads as 3, and unlisted indices
 * stay 0. Each store sits in its own try, so a NoSuchFieldError leaves just that entry at 0.
 */
package unnamed;

public abstract class RangeOrdinalMap {
    public static final int[] ordinalMap = new int[RuntimeSupport.valueCases().length];

    static {
        try {
            RangeOrdinalMap.ordinalMap[3] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[4] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[5] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[6] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[0] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            RangeOrdinalMap.ordinalMap[1] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
