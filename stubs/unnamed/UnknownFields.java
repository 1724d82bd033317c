// Stand-in for protobuf-lite's UnknownFieldSetLite: fields a message does not know, by tag.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFields {
    /** The shared empty set; never written to. */
    public static final UnknownFields EMPTY = new UnknownFields(false);
    public final List<Integer> tags = new ArrayList<>();
    /** Long (varint, fixed64), Integer (fixed32), ByteChunk or a nested UnknownFields (group). */
    public final List<Object> values = new ArrayList<>();
    public boolean mutable;

    private UnknownFields(boolean mutable) {
        this.mutable = mutable;
    }

    public static UnknownFields create() {
        return new UnknownFields(true);
    }

    public void store(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
