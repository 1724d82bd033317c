// Stands in for tink's AesGcmSiv.create: AES-GCM-SIV led by the output prefix. Tink takes the cipher
// from Conscrypt (Android's provider; on a desktop JVM only when Conscrypt is on the class path).
package unnamed;

import com.google.crypto.tink.aead.subtle.AesGcmSiv;

import java.security.GeneralSecurityException;

public final class GcmSivCipher {
    public static ModeAead create(GcmSivKey key) throws GeneralSecurityException {
        return new ModeAead(new AesGcmSiv(key.key()), key.outputPrefix.toByteArray());
    }
}
