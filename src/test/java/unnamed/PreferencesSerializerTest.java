/*
 * Checks MultiFactory.writePreferences and readPreferences, which store a PreferenceMap in a file
 * as a protobuf map<string, Value>. write and read each go through a real temp file. The first
 * test checks a round trip for each supported type and the exact bytes of a single boolean entry.
 * The other tests expect an unsupported value to throw IllegalArgumentException and malformed or
 * valueless bytes to give DataCorruptedException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class PreferencesSerializerTest {

    /**
     * The sink is closed by try-with-resources before the file is returned, so every byte is in
     * the file when it is read back.
     */
    private static File write(PreferenceMap prefs) throws Exception {
        File file = File.createTempFile("prefs", ".pb");
        file.deleteOnExit();
        try (OutputSink sink = new OutputSink(new FileOutputStream(file))) {
            MultiFactory.writePreferences(prefs, sink);
        }
        return file;
    }

    private static PreferenceMap read(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return MultiFactory.readPreferences(in);
        }
    }

    @Test
    public void eachSupportedTypeRoundTripsInProtoWireFormat() throws Exception {
        // Eight values: boolean, float, double, int, long, string, string set and bytes; 1L << 40
        // is past int range, so the long must keep all 64 bits.
        Object[] values = {true, 1.5f, 2.25, -7, 1L << 40, "hola",
            new LinkedHashSet<>(List.of("a", "b")), new byte[] {1, 2, 3}};
        PreferenceMap prefs = new PreferenceMap(false);
        for (int i = 0; i < values.length; i++) {
            prefs.set(new PreferenceKey("k" + i), values[i]);
        }
        Map back = read(write(prefs)).asMap();
        assertEquals(values.length, back.size());
        // Stops before the byte array, whose equals is identity; that entry is compared by content
        // below.
        for (int i = 0; i < values.length - 1; i++) {
            assertEquals(values[i], back.get(new PreferenceKey("k" + i)));
        }
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) back.get(new PreferenceKey("k7")));

        // map<string, Value> entry {key "b", value {boolean = 1: true}} as protobuf encodes it
        PreferenceMap one = new PreferenceMap(false);
        one.set(new PreferenceKey("b"), true);
        // 10 = field 1 length-delimited, the map entry of 7 bytes; 10,1,'b' is key field 1 of
        // length 1; 18,2 is value field 2 of length 2; 8,1 is Value field 1 varint true.
        assertArrayEquals(new byte[] {10, 7, 10, 1, 'b', 18, 2, 8, 1}, Files.readAllBytes(write(one).toPath()));
    }

    @Test
    public void unsupportedTypeFailsBeforeWriting() throws Exception {
        PreferenceMap prefs = new PreferenceMap(false);
        // A char is not one of the eight supported types.
        prefs.set(new PreferenceKey("c"), 'x');
        assertThrows(IllegalArgumentException.class, () -> write(prefs));
    }

    @Test
    public void invalidOrValuelessBytesAreCorrupted() throws Exception {
        File file = File.createTempFile("prefs", ".pb");
        file.deleteOnExit();
        // truncated entry; then an entry whose value has no case set
        for (byte[] bytes : new byte[][] {{10, 5, 1}, {10, 3, 10, 1, 'a'}}) {
            // {10,5,1} claims a 5-byte entry but has one byte; {10,3,10,1,'a'} holds only the key
            // "a" and no value field.
            Files.write(file.toPath(), bytes);
            assertThrows(DataCorruptedException.class, () -> read(file));
        }
    }
}
