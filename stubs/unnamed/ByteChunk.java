// Stand-in for the ByteString that protobuf's reader gives for a length-delimited field.
package unnamed;

import com.google.protobuf.ByteString;

public class ByteChunk extends ByteBlock {

    ByteChunk(ByteString bytes) {
        super(bytes);
    }
}
