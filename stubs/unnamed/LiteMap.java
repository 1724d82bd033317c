// Stand-in for protobuf-lite's MapFieldLite: a map field that is mutable until frozen.
package unnamed;

import java.util.LinkedHashMap;

public class LiteMap extends LinkedHashMap<Object, Object> {
    public boolean isMutable = true;

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public LiteMap mutableCopy() {
        LiteMap copy = new LiteMap();
        copy.putAll(this);
        return copy;
    }
}
