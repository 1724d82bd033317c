// Stands in for tink's Key: the key bytes and the output prefix that leads every ciphertext.
package unnamed;

public abstract class KeyBase {
    public final BytesHolder keyBytes;
    public final SecretBytes outputPrefix;

    protected KeyBase(byte[] key, byte[] prefix) {
        keyBytes = new BytesHolder(new SecretBytes(key));
        outputPrefix = new SecretBytes(prefix);
    }

    byte[] key() {
        return ((SecretBytes) keyBytes.value).toByteArray();
    }
}
