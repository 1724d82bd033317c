// Stands in for tink's ChaCha20Poly1305Jce: ChaCha20-Poly1305 on the platform's JCE cipher, led by
// the output prefix.
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

public class ChaChaCipher extends ModeAead {
    /**
     * provider is cipher()'s; tink's ChaCha20Poly1305Jce looks that same valid cipher up itself.
     */
    public ChaChaCipher(byte[] key, byte[] prefix, Provider provider) throws GeneralSecurityException {
        super(ChaCha20Poly1305Jce.create(ChaCha20Poly1305Key.create(com.google.crypto.tink.util.SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()))), prefix);
    }

    /**
     * The JCE "ChaCha20-Poly1305" cipher, or null when the platform has none that tink accepts.
     */
    public static Cipher cipher() {
        try {
            return ChaCha20Poly1305Jce.isSupported() ? Cipher.getInstance("ChaCha20-Poly1305") : null;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static boolean isSupported() {
        return cipher() != null;
    }
}
