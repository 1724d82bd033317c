// Stand-in for DataStore's generated Value proto: oneof { bool boolean = 1; float float = 2;
// int32 integer = 3; int64 long = 4; string string = 5; StringSet string_set = 6; double double = 7;
// bytes bytes = 8; }.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

public final class PreferenceValue extends LiteMessage {
    /** The field number of the case set, 0 when none is. */
    private int valueCase;
    private Object value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceValue());
    }

    public int getValueCase() {
        return valueCase;
    }

    private void set(int field, Object newValue) {
        valueCase = field;
        value = newValue;
    }

    /** The value if its case is field, else the proto default. */
    private Object get(int field, Object defaultValue) {
        return valueCase == field ? value : defaultValue;
    }

    public boolean getBoolean() {
        return (Boolean) get(1, false);
    }

    public float getFloat() {
        return (Float) get(2, 0f);
    }

    public int getInteger() {
        return (Integer) get(3, 0);
    }

    public long getLong() {
        return (Long) get(4, 0L);
    }

    public String getString() {
        return (String) get(5, "");
    }

    public StringSetProto getStringSet() {
        return (StringSetProto) get(6, new StringSetProto());
    }

    public double getDouble() {
        return (Double) get(7, 0.0);
    }

    public ByteBlock getBytes() {
        return (ByteBlock) get(8, new ByteBlock(ByteString.EMPTY));
    }

    public void setBoolean(boolean v) {
        set(1, v);
    }

    public void setFloat(float v) {
        set(2, v);
    }

    public void setInteger(int v) {
        set(3, v);
    }

    public void setLong(long v) {
        set(4, v);
    }

    /**
     * Unlike protobuf-lite's generated setter, which throws NullPointerException on null, this
     * stores null.
     */
    public void setString(String v) {
        set(5, v);
    }

    public void setStringSet(StringSetProto v) {
        set(6, v);
    }

    public void setDouble(double v) {
        set(7, v);
    }

    public void setBytes(ByteBlock v) {
        set(8, v);
    }

    @Override
    void writeFields(CodedOutputStream out) throws IOException {
        switch (valueCase) {
            case 1: out.writeBool(1, (Boolean) value); break;
            case 2: out.writeFloat(2, (Float) value); break;
            case 3: out.writeInt32(3, (Integer) value); break;
            case 4: out.writeInt64(4, (Long) value); break;
            case 5: out.writeString(5, (String) value); break;
            case 6: out.writeByteArray(6, ((StringSetProto) value).toByteArray()); break;
            case 7: out.writeDouble(7, (Double) value); break;
            case 8: out.writeBytes(8, ((ByteBlock) value).bytes); break;
            default: break;
        }
    }

    @Override
    boolean readField(ProtoReader reader, int tag) throws IOException {
        CodedInputStream in = reader.input.in;
        switch (tag) {
            case 8: setBoolean(in.readBool()); return true;
            case 21: setFloat(in.readFloat()); return true;
            case 24: setInteger(in.readInt32()); return true;
            case 32: setLong(in.readInt64()); return true;
            case 42: setString(in.readStringRequireUtf8()); return true;
            // A second string_set field replaces the first here, where protobuf merges the two
            // messages.
            case 50:
                StringSetProto strings = new StringSetProto();
                reader.readMessage(strings);
                setStringSet(strings);
                return true;
            case 57: setDouble(in.readDouble()); return true;
            case 66: setBytes(reader.readBytes()); return true;
            // Unknown tags are skipped by mergeFrom and dropped here, so they are not written
            // back, whereas protobuf-lite keeps them in unknownFields.
            default: return false;
        }
    }

    @Override
    LiteMessage copy() {
        PreferenceValue copy = new PreferenceValue();
        copy.set(valueCase, value);
        return copy;
    }
}
