// Stands in for tink's prefixed AEAD primitives: a raw tink Aead whose ciphertexts are led by the
// key's output prefix. Also AES-EAX, and the pure-Java (X)ChaCha20-Poly1305 used where the JCE has none.
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.ChaCha20Poly1305;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public class ModeAead implements Aead {
    private final Aead raw;
    private final byte[] prefix;

    public ModeAead(Aead raw, byte[] prefix) {
        this.raw = raw;
        this.prefix = prefix;
    }

    /**
     * Kind 0 is XChaCha20-Poly1305, any other (the callers pass 4) ChaCha20-Poly1305.
     */
    public ModeAead(int kind, byte[] key, byte[] prefix) throws GeneralSecurityException {
        this(kind == 0 ? new XChaCha20Poly1305(key) : new ChaCha20Poly1305(key), prefix);
    }

    public static ModeAead create(EaxKey key) throws GeneralSecurityException {
        return new ModeAead(new AesEaxJce(key.key(), key.ivSize), key.outputPrefix.toByteArray());
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return Bytes.concat(prefix, raw.encrypt(plaintext, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return raw.decrypt(strip(prefix, ciphertext), associatedData);
    }

    /**
     * The ciphertext after its prefix; one not led by the prefix is refused.
     */
    static byte[] strip(byte[] prefix, byte[] ciphertext) throws GeneralSecurityException {
        if (!Util.isPrefix(prefix, ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
        }
        return Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length);
    }
}
