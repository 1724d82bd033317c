// Stands in for grpc's Metadata.AsciiMarshaller: a header value to and from a string.
package unnamed;

public interface StringMarshaller {
    String toStringValue(Object value);

    Object asString(String string);
}
