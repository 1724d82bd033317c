// Stand-in for DataStore's generated PreferenceMap proto: message { map<string, Value> preferences = 1; }.
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class PreferencesProto extends LiteMessage {
    LiteMap preferences = new LiteMap();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferencesProto());
    }

    public static PreferencesProto parseFrom(InputStream input) throws IOException {
        PreferencesProto message = new PreferencesProto();
        message.mergeFrom(new ProtoReader(CodedInputStream.newInstance(input)));
        return message;
    }

    public Map getPreferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    public Map getMutablePreferencesMap() {
        // Gives the live map without protobuf-lite's step that copies a frozen map before handing
        // it out.
        return preferences;
    }

    @Override
    void writeFields(CodedOutputStream out) throws IOException {
        for (Map.Entry entry : preferences.entrySet()) {
            out.writeByteArray(1, new Entry((String) entry.getKey(), (PreferenceValue) entry.getValue()).toByteArray());
        }
    }

    @Override
    boolean readField(ProtoReader reader, int tag) throws IOException {
        // Unknown tags are dropped here, unlike protobuf-lite, which keeps and rewrites them.
        if (tag != 10) {
            return false;
        }
        Entry entry = new Entry("", new PreferenceValue());
        reader.readMessage(entry);
        preferences.put(entry.key, entry.value);
        return true;
    }

    @Override
    LiteMessage copy() {
        PreferencesProto message = new PreferencesProto();
        message.preferences = preferences.mutableCopy();
        return message;
    }

    /** One map entry on the wire: key = 1, value = 2. */
    static final class Entry extends LiteMessage {
        String key;
        final PreferenceValue value;

        Entry(String key, PreferenceValue value) {
            this.key = key;
            this.value = value;
        }

        @Override
        void writeFields(CodedOutputStream out) throws IOException {
            out.writeString(1, key);
            out.writeByteArray(2, value.toByteArray());
        }

        @Override
        boolean readField(ProtoReader reader, int tag) throws IOException {
            if (tag == 10) {
                key = reader.input.in.readStringRequireUtf8();
            } else if (tag == 18) {
                reader.readMessage(value);
            } else {
                return false;
            }
            return true;
        }

        @Override
        LiteMessage copy() {
            return new Entry(key, value);
        }
    }
}
