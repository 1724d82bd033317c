// Stand-in for protobuf's InvalidProtocolBufferException as thrown by the unknown-field reader.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public class ProtoFormatException extends InvalidProtocolBufferException {

    public ProtoFormatException(String message) {
        super(message);
    }

    public static ProtoFormatException invalidWireType() {
        return new ProtoFormatException("Protocol message tag had invalid wire type.");
    }
}
