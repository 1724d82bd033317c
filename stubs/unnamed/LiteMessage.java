// Stand-in for protobuf-lite's GeneratedMessageLite: encodes and parses through protobuf-java.
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class LiteMessage implements ProtoMessage {
    public UnknownFields unknownFields = UnknownFields.EMPTY;

    abstract void writeFields(CodedOutputStream out) throws IOException;

    /** Reads the field of the tag just read; false if the tag is not one of this message's. */
    abstract boolean readField(ProtoReader reader, int tag) throws IOException;

    abstract LiteMessage copy();

    @Override
    public int getSerializedSize(Object schema) throws IOException {
        return toByteArray().length;
    }

    @Override
    public void writeTo(CodedWriter writer) throws IOException {
        int start = writer.out.getTotalBytesWritten();
        writeFields(writer.out);
        writer.position += writer.out.getTotalBytesWritten() - start;
    }

    byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writeFields(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** Reads fields up to the end of the input or the current limit, skipping unknown ones. */
    void mergeFrom(ProtoReader reader) throws IOException {
        int tag;
        while ((tag = reader.readTag()) != Integer.MAX_VALUE && (readField(reader, tag) || reader.input.in.skipField(tag))) {
        }
        reader.input.in.checkLastTagWas(0);
    }
}
