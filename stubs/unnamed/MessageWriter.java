// Stands in for a writer that measures an encoder's bytes or writes them to a target.
package unnamed;

import java.io.IOException;

public interface MessageWriter {
    int writeTo(Encoder encoder, int offset, Object target, int extra) throws IOException;
}
