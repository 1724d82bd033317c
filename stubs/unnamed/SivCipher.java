// Stands in for tink's AesSiv.create: AES-SIV deterministic AEAD led by the output prefix.
package unnamed;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;

public final class SivCipher implements DeterministicAead {
    private final AesSiv siv;
    private final byte[] prefix;

    private SivCipher(AesSiv siv, byte[] prefix) {
        this.siv = siv;
        this.prefix = prefix;
    }

    public static SivCipher create(SivKey key) throws GeneralSecurityException {
        return new SivCipher(new AesSiv(key.key()), key.outputPrefix.toByteArray());
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return Bytes.concat(prefix, siv.encryptDeterministically(plaintext, associatedData));
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return siv.decryptDeterministically(ModeAead.strip(prefix, ciphertext), associatedData);
    }
}
