// Stands in for tink's XChaCha20-Poly1305 (32-byte key) key with its output prefix.
package unnamed;

public final class XChaChaKey extends KeyBase {
    public XChaChaKey(byte[] key, byte[] prefix) {
        super(key, prefix);
    }
}
