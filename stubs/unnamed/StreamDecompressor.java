// Stands in for grpc's Decompressor: names its encoding and wraps the stream it decompresses from.
package unnamed;

import java.io.InputStream;

public interface StreamDecompressor {
    String getMessageEncoding();

    InputStream asInputStream(BufferedInput in);
}
