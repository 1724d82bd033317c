// Stands in for the key proto's field that holds the key bytes (a SecretBytes in value).
package unnamed;

public final class BytesHolder {
    public final Object value;

    public BytesHolder(Object value) {
        this.value = value;
    }
}
