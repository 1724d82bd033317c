// Stand-in for DataStore's MutablePreferences: preferences by key, frozen once handed back.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferenceMap {
    private final Map<PreferenceKey, Object> map;
    private final boolean frozen;

    public PreferenceMap(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    public PreferenceMap(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public Map asMap() {
        return Collections.unmodifiableMap(map);
    }

    public void checkNotFrozen() {
        if (frozen) {
            throw new IllegalStateException("Preferences cannot change once returned to DataStore.");
        }
    }

    /**
     * A null value is stored under the key here, whereas DataStore's MutablePreferences removes
     * the key when set to null.
     */
    public void set(PreferenceKey key, Object value) {
        checkNotFrozen();
        map.put(key, value);
    }
}
