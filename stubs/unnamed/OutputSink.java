// Stand-in for the sink DataStore's preferences serializer writes to: an OutputStream over another.
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputSink extends FilterOutputStream {

    public OutputSink(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
