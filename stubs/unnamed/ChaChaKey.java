// Stands in for tink's ChaCha20-Poly1305 (32-byte key) key with its output prefix.
package unnamed;

public final class ChaChaKey extends KeyBase {
    public ChaChaKey(byte[] key, byte[] prefix) {
        super(key, prefix);
    }
}
