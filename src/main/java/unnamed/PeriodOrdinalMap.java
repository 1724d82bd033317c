/*
 * Builds a lookup table, sized to RuntimeSupport.valueCases(), that turns an ordinal into a switch
 * label. Indices 3, 4, 2, 5, 6, 0 and 1 get labels 1 to 7 in that order, so ordinal 3 reads as 1
 * and ordinal 1 as 7, and any other index stays 0. Each store has its own try, so a
 * NoSuchFieldError skips only that entry.
 */
package unnamed;

public abstract class PeriodOrdinalMap {
    public static final int[] ordinalMap = new int[RuntimeSupport.valueCases().length];

    static {
        try {
            PeriodOrdinalMap.ordinalMap[3] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[4] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[5] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[6] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[0] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            PeriodOrdinalMap.ordinalMap[1] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
