// Stands in for tink's AES-GCM (16 or 32-byte key) key with its output prefix.
package unnamed;

public final class GcmKey extends KeyBase {
    public GcmKey(byte[] key, byte[] prefix) {
        super(key, prefix);
    }
}
