// Stands in for tink's AesCtrHmacAeadKey: AES-CTR key and IV size, HMAC key, algorithm
// (e.g. "HMACSHA256") and tag size, and the output prefix.
package unnamed;

public final class CtrHmacKey extends KeyBase {
    public final int ivSize;
    public final SecretBytes hmacKey;
    public final String hmacAlgorithm;
    public final int tagSize;

    public CtrHmacKey(byte[] aesKey, int ivSize, byte[] hmacKey, String hmacAlgorithm, int tagSize, byte[] prefix) {
        super(aesKey, prefix);
        this.ivSize = ivSize;
        this.hmacKey = new SecretBytes(hmacKey);
        this.hmacAlgorithm = hmacAlgorithm;
        this.tagSize = tagSize;
    }
}
