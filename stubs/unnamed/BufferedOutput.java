// Stands in for grpc's buffered message output stream.
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public class BufferedOutput extends BufferedOutputStream {
    public BufferedOutput(OutputStream out) {
        super(out);
    }
}
