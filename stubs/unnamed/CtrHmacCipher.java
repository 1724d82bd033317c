// Stands in for tink's EncryptThenAuthenticate.create: AES-CTR then HMAC, led by the output prefix.
package unnamed;

import com.google.crypto.tink.subtle.EncryptThenAuthenticate;

import java.security.GeneralSecurityException;

public final class CtrHmacCipher {
    public static ModeAead create(CtrHmacKey key) throws GeneralSecurityException {
        return new ModeAead(EncryptThenAuthenticate.newAesCtrHmac(key.key(), key.ivSize, key.hmacAlgorithm, key.hmacKey.toByteArray(), key.tagSize), key.outputPrefix.toByteArray());
    }
}
