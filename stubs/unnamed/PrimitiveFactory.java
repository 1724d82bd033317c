// Stands in for tink's PrimitiveFactory: the primitive (an AEAD, ...) made from a key.
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(KeyWrapper key) throws GeneralSecurityException;
}
