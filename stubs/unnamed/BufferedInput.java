// Stands in for grpc's buffered message input stream.
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedInput extends BufferedInputStream {
    public BufferedInput(InputStream in) {
        super(in);
    }
}
