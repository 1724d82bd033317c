// Stands in for tink's AesEaxKey: AES key, IV size (12 or 16 bytes) and output prefix.
package unnamed;

public final class EaxKey extends KeyBase {
    public final int ivSize;

    public EaxKey(byte[] key, int ivSize, byte[] prefix) {
        super(key, prefix);
        this.ivSize = ivSize;
    }
}
