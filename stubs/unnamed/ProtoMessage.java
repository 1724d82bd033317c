// Stand-in for protobuf's MessageLite.
package unnamed;

import java.io.IOException;

public interface ProtoMessage {
    /** The length of the encoding; schema is unused. */
    int getSerializedSize(Object schema) throws IOException;

    void writeTo(CodedWriter writer) throws IOException;
}
