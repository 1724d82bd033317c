// Stands in for tink's AES-SIV, the deterministic AEAD (64-byte key) key with its output prefix.
package unnamed;

public final class SivKey extends KeyBase {
    public SivKey(byte[] key, byte[] prefix) {
        super(key, prefix);
    }
}
