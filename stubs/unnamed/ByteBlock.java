// Stand-in for protobuf's ByteString as the serializer sees it; hands on to protobuf-java's.
package unnamed;

import com.google.protobuf.ByteString;

public class ByteBlock {
    public final ByteString bytes;

    ByteBlock(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock copyFrom(byte[] source, int offset, int length) {
        return new ByteBlock(ByteString.copyFrom(source, offset, length));
    }

    public int size() {
        return bytes.size();
    }

    /** Copies the first length bytes to the start of target. */
    public void copyTo(byte[] target, int length) {
        bytes.copyTo(target, 0, 0, length);
    }
}
