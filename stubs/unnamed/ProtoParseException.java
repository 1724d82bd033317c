// Stand-in for protobuf's InvalidProtocolBufferException: the input is not a valid message.
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {

    public ProtoParseException(String message) {
        super(message);
    }
}
