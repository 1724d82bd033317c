// Stands in for Firestore's ListenerRegistration: a registered listener that can be removed.
package unnamed;

public interface ListenerHandle {
    void remove();
}
