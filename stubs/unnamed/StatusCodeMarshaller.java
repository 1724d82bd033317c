// Stands in for grpc's Metadata.TrustedAsciiMarshaller: a header value to and from ASCII bytes.
package unnamed;

public interface StatusCodeMarshaller {
    byte[] formatStatusCode(Object value);

    Object parseStatusCode(byte[] bytes);
}
