// Stands in for tink's key format (Parameters) that a key manager checks; callers read nothing from it.
package unnamed;

public class KeyFormat {
}
