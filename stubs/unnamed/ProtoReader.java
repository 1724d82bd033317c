// Stand-in for protobuf's CodedInputStreamReader; hands on to protobuf-java's CodedInputStream.
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public class ProtoReader {
    public final ByteInput input;
    public int lastTag;

    public ProtoReader(CodedInputStream in) {
        input = new ByteInput(in);
    }

    /** Reads the next tag into lastTag; Integer.MAX_VALUE at the end of the input or limit. */
    public int readTag() throws IOException {
        lastTag = input.in.readTag();
        return lastTag == 0 ? Integer.MAX_VALUE : lastTag;
    }

    public void requireWireType(int wireType) throws ProtoFormatException {
        if ((lastTag & 7) != wireType) {
            throw ProtoFormatException.invalidWireType();
        }
    }

    public ByteChunk readBytes() throws IOException {
        requireWireType(2);
        return new ByteChunk(input.in.readBytes());
    }

    /** Reads a length-delimited message into message. */
    void readMessage(LiteMessage message) throws IOException {
        int limit = input.in.pushLimit(input.in.readRawVarint32());
        message.mergeFrom(this);
        input.in.popLimit(limit);
    }
}
