// Stands in for a message encoder that measures its bytes or writes them from an offset.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {
    int computeSize();

    void writeTo(OutputStream out, int offset) throws IOException;
}
