// Stands in for grpc's Compressor: names its encoding and wraps the stream it compresses into.
package unnamed;

import java.io.OutputStream;

public interface StreamCompressor {
    String getMessageEncoding();

    OutputStream asOutputStream(BufferedOutput out);
}
