// Stands in for tink's keyset entry handed to a key manager: the key a primitive is made from.
package unnamed;

public final class KeyWrapper {
    public final KeyBase key;

    public KeyWrapper(KeyBase key) {
        this.key = key;
    }
}
