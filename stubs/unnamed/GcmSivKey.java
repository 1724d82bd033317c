// Stands in for tink's AES-GCM-SIV (16 or 32-byte key) key with its output prefix.
package unnamed;

public final class GcmSivKey extends KeyBase {
    public GcmSivKey(byte[] key, byte[] prefix) {
        super(key, prefix);
    }
}
