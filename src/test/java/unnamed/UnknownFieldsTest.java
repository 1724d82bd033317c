/*
 * Checks MultiFactory.parseField, which stores one unknown protobuf field after its tag has been
 * read. It recurses into groups and gives up with ProtoFormatException past a nesting limit or on
 * malformed input. ensureUnknownFields must give a message its own UnknownFields instead of the
 * shared empty one. MapMerger.mergeMaps must copy a frozen target before merging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedInputStream;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class UnknownFieldsTest {

    /**
     * Each int is cut to a byte; parseField runs at depth 0 after readTag, so it works on the tag
     * just consumed.
     */
    private static UnknownFields parse(int... bytes) throws Exception {
        byte[] raw = new byte[bytes.length];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) bytes[i];
        }
        ProtoReader reader = new ProtoReader(CodedInputStream.newInstance(raw));
        UnknownFields fields = UnknownFields.create();
        while (reader.readTag() != Integer.MAX_VALUE) {
            MultiFactory.parseField(0, reader, fields);
        }
        return fields;
    }

    /**
     * Gives depth start-group tags 0x0B (field 1, wire type 3) then as many end-group tags 0x0C
     * (wire type 4), e.g. groups(2) = 0B 0B 0C 0C.
     */
    private static int[] groups(int depth) {
        int[] bytes = new int[2 * depth];
        for (int i = 0; i < depth; i++) {
            bytes[i] = 0x0B;
            bytes[depth + i] = 0x0C;
        }
        return bytes;
    }

    @Test
    public void parseFieldStoresEachWireTypeAndNestsGroups() throws Exception {
        // 0x08 is a varint, 0x96 0x01 = 150; 0x11 is a little-endian fixed64; 0x1A holds "hi";
        // 0x23 to 0x24 is a group holding varint 7 under tag 0x28; 0x35 is a fixed32 of 5.
        UnknownFields fields = parse(0x08, 0x96, 0x01, 0x11, 1, 0, 0, 0, 0, 0, 0, 2,
            0x1A, 2, 'h', 'i', 0x23, 0x28, 7, 0x24, 0x35, 5, 0, 0, 0);
        // Raw tags are stored: field number shifted left 3 plus wire type, e.g. 6 << 3 | 5 = 53.
        assertEquals(List.of(8, 17, 26, 35, 53), fields.tags);
        assertEquals(150L, fields.values.get(0));
        assertEquals(0x0200000000000001L, fields.values.get(1));
        assertEquals("hi", ((ByteChunk) fields.values.get(2)).bytes.toStringUtf8());
        UnknownFields group = (UnknownFields) fields.values.get(3);
        assertEquals(List.of(40), group.tags);
        assertEquals(List.of(7L), group.values);
        // A finished group is stored frozen.
        assertFalse(group.mutable);
        // A fixed32 is kept as an Integer, while varints and fixed64 are kept as Longs.
        assertEquals(5, fields.values.get(4));

        // 99 nested groups parse into one top-level field; groups(100) below is over the limit.
        assertEquals(1, parse(groups(99)).tags.size());
        // too deep, wrong end-group tag, stray end-group, wire type 6, unterminated group
        for (int[] bad : new int[][] {groups(100), {0x0B, 0x14}, {0x0C}, {0x0E}, {0x0B, 0x08, 1}}) {
            // In the second case 0x14 ends field 2 while field 1 is open; 0x0E carries wire type
            // 6.
            assertThrows(ProtoFormatException.class, () -> parse(bad));
        }
    }

    @Test
    public void ensureUnknownFieldsReplacesSharedEmpty() {
        PreferenceValue message = new PreferenceValue();
        // The message starts with the shared UnknownFields.EMPTY and gets its own instance; a
        // second call returns that same instance.
        UnknownFields fields = MultiFactory.ensureUnknownFields(message);
        assertNotSame(UnknownFields.EMPTY, fields);
        assertSame(fields, MultiFactory.ensureUnknownFields(message));
        fields.store(8, 1L);
        // Storing into the message's own instance leaves the shared empty set untouched.
        assertTrue(UnknownFields.EMPTY.tags.isEmpty());
    }

    @Test
    public void mergeMapsCopiesFrozenTarget() {
        LiteMap frozen = new LiteMap();
        frozen.put("a", 1);
        // A frozen target must not be changed, so mergeMaps gives a new map holding both entries.
        frozen.isMutable = false;
        LiteMap source = new LiteMap();
        source.put("b", 2);
        LiteMap merged = MapMerger.mergeMaps(frozen, source);
        assertNotSame(frozen, merged);
        assertEquals(Map.of("a", 1, "b", 2), merged);
        assertEquals(Map.of("a", 1), frozen);
        // A mutable target is merged in place and returned itself.
        assertSame(merged, MapMerger.mergeMaps(merged, source));
    }
}
