// Stand-in for protobuf's CodedOutputStream as the serializer sees it; hands on to protobuf-java's.
package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CodedWriter {
    public final CodedOutputStream out;
    /** Bytes written since the last flushBuffer(); some may still sit in the buffer. */
    public int position;

    public CodedWriter(OutputStream output, int bufferSize) {
        out = CodedOutputStream.newInstance(output, bufferSize);
    }

    public void flushBuffer() throws IOException {
        out.flush();
        position = 0;
    }
}
