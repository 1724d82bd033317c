// Stands in for tink's XChaCha20Poly1305Jce: XChaCha20-Poly1305 on the platform's JCE ChaCha20-Poly1305
// cipher, led by the output prefix.
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305Jce;

import java.security.GeneralSecurityException;
import java.security.Provider;

public class XChaChaCipher extends ModeAead {
    /**
     * provider is ChaChaCipher.cipher()'s; tink looks that same valid cipher up itself.
     */
    public XChaChaCipher(byte[] key, byte[] prefix, Provider provider) throws GeneralSecurityException {
        super(XChaCha20Poly1305Jce.create(XChaCha20Poly1305Key.create(com.google.crypto.tink.util.SecretBytes.copyFrom(key, InsecureSecretKeyAccess.get()))), prefix);
    }
}
