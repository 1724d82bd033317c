// Stands in for tink's AesGcmJce.create: AES-GCM led by the output prefix.
package unnamed;

import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class GcmCipher {
    public static ModeAead create(GcmKey key) throws GeneralSecurityException {
        return new ModeAead(new AesGcmJce(key.key()), key.outputPrefix.toByteArray());
    }
}
