// Stand-in for protobuf's InvalidProtocolBufferException as thrown by the unknown-field reader.
package unnamed;

public class ProtoFormatException extends ProtoParseException {

    public ProtoFormatException(String message) {
        super(message);
    }

    public static ProtoFormatException invalidWireType() {
        return new ProtoFormatException("Protocol message tag had invalid wire type.");
    }
}
