// Stand-in for DataStore's generated StringSet proto: message { repeated string strings = 1; }.
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.util.Set;

public final class StringSetProto extends LiteMessage {
    private final ProtoList strings = new ProtoList();

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringSetProto());
    }

    public ProtoList getStrings() {
        return strings;
    }

    public void addAllStrings(Set values) {
        // Elements are added unchecked here, so a null string goes in and later fails in
        // writeFields, whereas protobuf-lite's addAll throws NullPointerException at once.
        strings.addAll(values);
    }

    @Override
    void writeFields(CodedOutputStream out) throws IOException {
        for (String s : strings) {
            out.writeString(1, s);
        }
    }

    @Override
    boolean readField(ProtoReader reader, int tag) throws IOException {
        if (tag != 10) {
            return false;
        }
        strings.add(reader.input.in.readStringRequireUtf8());
        return true;
    }

    @Override
    LiteMessage copy() {
        StringSetProto copy = new StringSetProto();
        copy.strings.addAll(strings);
        return copy;
    }
}
