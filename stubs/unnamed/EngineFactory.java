// Stands in for tink's EngineWrapper: a JCA engine (Signature, KeyPairGenerator, ...) by algorithm.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
