/*
 * Checks that MultiFactory turns each AEAD key class into a Tink primitive whose ciphertexts begin
 * with the key's output prefix, and that it refuses a key class it does not know. checkAll builds
 * six Aead keys and one deterministic SIV key and encrypts one fixed plaintext with fixed
 * associated data. For each ciphertext, check verifies the prefix, the exact length, the round
 * trip, and that flipping one bit makes decryption fail. The ChaCha test runs checkAll twice,
 * first on the default providers and then with Conscrypt inserted first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

import org.conscrypt.Conscrypt;
import org.junit.Test;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.util.Arrays;

public class AeadPrimitivesTest {
    /**
     * Five bytes, so every ciphertext must start with these and be five bytes longer than
     * prefix-less output.
     */
    private static final byte[] PREFIX = {1, 0, 0, 0, 42};
    private static final byte[] AAD = "yape".getBytes();
    private static final byte[] PLAIN = "S/ 25.50".getBytes();
    private final MultiFactory factory = MultiFactory.FIRST_KIND;

    /**
     * Fixed key material rather than random keys, so runs repeat: byte i is i*7 cut to a byte,
     * e.g. index 40 gives 280, stored as 24.
     */
    private static byte[] bytes(int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 7);
        return b;
    }

    /**
     * The caller casts the returned Object to Aead or DeterministicAead, so a wrong primitive type
     * shows up as a ClassCastException.
     */
    private Object primitive(KeyBase key) throws GeneralSecurityException {
        return factory.createPrimitive(new KeyWrapper(key));
    }

    /** The ciphertext is led by the prefix, then nonce and tag; a changed body or prefix is refused. */
    private static void check(byte[] ct, int overhead, Decrypter decrypter) throws GeneralSecurityException {
        assertArrayEquals(PREFIX, Arrays.copyOf(ct, PREFIX.length));
        // Plaintext is 8 bytes, so a GCM ciphertext must be 5 + 8 + 28 = 41 bytes.
        assertEquals(PREFIX.length + PLAIN.length + overhead, ct.length);
        assertArrayEquals(PLAIN, decrypter.decrypt(ct));
        // Index 0 lies in the prefix and the last index in the authenticated body; each flip is
        // made on a clone, so the original stays valid for the next round.
        for (int at : new int[] {0, ct.length - 1}) {
            byte[] bad = ct.clone();
            bad[at] ^= 1;
            assertThrows(GeneralSecurityException.class, () -> decrypter.decrypt(bad));
        }
    }

    /**
     * Lets check drive both Aead and DeterministicAead, whose decrypt methods have different
     * names.
     */
    interface Decrypter {
        byte[] decrypt(byte[] ct) throws GeneralSecurityException;
    }

    private void checkAll() throws GeneralSecurityException {
        KeyBase[] keys = {new CtrHmacKey(bytes(16), 16, bytes(32), "HMACSHA256", 16, PREFIX), new EaxKey(bytes(16), 16, PREFIX),
                new GcmKey(bytes(32), PREFIX), new GcmSivKey(bytes(32), PREFIX), new ChaChaKey(bytes(32), PREFIX), new XChaChaKey(bytes(32), PREFIX)};
        // Same order as keys: CTR-HMAC 16-byte IV plus 16-byte tag, EAX 16 plus 16, GCM, GCM-SIV
        // and ChaCha 12-byte nonce plus 16-byte tag, XChaCha 24 plus 16.
        int[] overheads = {32, 32, 28, 28, 28, 40};
        for (int i = 0; i < keys.length; i++) {
            Aead aead = (Aead) primitive(keys[i]);
            check(aead.encrypt(PLAIN, AAD), overheads[i], ct -> aead.decrypt(ct, AAD));
        }
        // 64 bytes holds AES-SIV's two 256-bit keys; its only overhead is the 16-byte synthetic
        // IV.
        DeterministicAead siv = (DeterministicAead) primitive(new SivKey(bytes(64), PREFIX));
        byte[] ct = siv.encryptDeterministically(PLAIN, AAD);
        assertArrayEquals(ct, siv.encryptDeterministically(PLAIN, AAD));
        check(ct, 16, c -> siv.decryptDeterministically(c, AAD));
    }

    @Test
    public void eachKeyClassGivesAPrimitiveLedByItsPrefix() throws Exception {
        // A desktop JVM has no ChaCha20-Poly1305 cipher tink accepts: (X)ChaCha go to ModeAead.
        checkAll();
        // With Conscrypt (Android's provider) they go to the JCE-backed ciphers.
        Provider conscrypt = Conscrypt.newProvider();
        // Position 1 makes Conscrypt preferred over the built-in providers.
        Security.insertProviderAt(conscrypt, 1);
        try {
            assertTrue(ChaChaCipher.isSupported());
            checkAll();
        } finally {
            // Removed in finally so later tests see the default provider list even if checkAll
            // fails.
            Security.removeProvider(conscrypt.getName());
        }
    }

    @Test
    public void unknownKeyClassIsRefused() {
        // An anonymous KeyBase subclass matches none of the known key classes.
        assertThrows(GeneralSecurityException.class, () -> primitive(new KeyBase(bytes(16), PREFIX) {}));
    }

    @Test
    public void getInstanceGivesKeyPairGeneratorForKind26AndSignatureOtherwise() throws Exception {
        // Kind 26 accepts a null provider; the generator's provider is then handed to FIRST_KIND,
        // which must give a Signature.
        KeyPairGenerator generator = (KeyPairGenerator) new MultiFactory(26).getInstance("EC", null);
        assertTrue(factory.getInstance("SHA256withECDSA", generator.getProvider()) instanceof Signature);
    }
}
