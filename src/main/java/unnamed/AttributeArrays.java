/*
 * Stores typed key/value pairs in four pools: int, float, String and boolean. Each pool has a key
 * array, a value array of the same length and its own count. Each add method writes at index count
 * and then increments it. When the count reaches the key array's length, both arrays of that pool
 * are doubled together, so a key and its value always share an index. Entries are only appended:
 * nothing here looks up, removes or deduplicates keys, so adding the same key twice stores two
 * entries.
 */
package unnamed;

import java.util.Arrays;

public final class AttributeArrays {
    /**
     * intKeys[i] pairs with intValues[i] for i below intCount; slots at or past the count hold
     * leftover zeros.
     */
    public int[] intKeys = new int[10];
    public int[] intValues = new int[10];
    public int[] floatKeys = new int[10];
    public float[] floatValues = new float[10];
    /**
     * The String and boolean pools start at 5 and 4 slots, against 10 for the int and float pools.
     */
    public int[] stringIds = new int[5];
    public int intCount;
    public String[] stringValues = new String[5];
    public int floatCount;
    public int stringCount;
    public int[] boolIds = new int[4];
    public boolean[] boolValues = new boolean[4];
    public int boolCount;

    public final void addFloat(int key, float value) {
        int count = this.floatCount;
        // The check reads only the key array. That is enough because both arrays start at the same
        // length and are always doubled together. Example: the eleventh addFloat grows both float
        // arrays from 10 to 20.
        if (count >= this.floatKeys.length) {
            int[] keys = this.floatKeys;
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] targetKeys = this.floatKeys;
        int index = this.floatCount;
        targetKeys[index] = key;
        this.floatCount = index + 1;
        this.floatValues[index] = value;
    }

    public final void addInt(int key, int value) {
        int count = this.intCount;
        if (count >= this.intKeys.length) {
            int[] keys = this.intKeys;
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] targetKeys = this.intKeys;
        int index = this.intCount;
        targetKeys[index] = key;
        this.intCount = index + 1;
        this.intValues[index] = value;
    }

    public final void addString(int id, String value) {
        int count = this.stringCount;
        // Growth copies the String references into a twice-as-long array; the slots past the old
        // length start as null.
        if (count >= this.stringIds.length) {
            int[] ids = this.stringIds;
            this.stringIds = Arrays.copyOf(ids, ids.length * 2);
            String[] values = this.stringValues;
            this.stringValues = (String[]) Arrays.copyOf(values, values.length * 2);
        }
        int[] targetIds = this.stringIds;
        int index = this.stringCount;
        targetIds[index] = id;
        this.stringCount = index + 1;
        this.stringValues[index] = value;
    }

    public final void addBool(int id, boolean value) {
        int count = this.boolCount;
        if (count >= this.boolIds.length) {
            int[] ids = this.boolIds;
            this.boolIds = Arrays.copyOf(ids, ids.length * 2);
            boolean[] values = this.boolValues;
            this.boolValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] targetIds = this.boolIds;
        int index = this.boolCount;
        targetIds[index] = id;
        this.boolCount = index + 1;
        this.boolValues[index] = value;
    }
}
