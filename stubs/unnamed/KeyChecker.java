// Stands in for tink's key-format checks of a key manager.
package unnamed;

public interface KeyChecker {
    boolean isValidKey(Object format);

    int getKeySize(Object format);
}
