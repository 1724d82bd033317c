package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.function.Supplier;

/** Supplies the Firestore instance to a LazyValue; slot is the caller's field number. */
public final class FirestoreFactory implements Supplier {
    public final int slot;

    public FirestoreFactory(int slot) {
        this.slot = slot;
    }

    @Override
    public Object get() {
        return FirebaseFirestore.b();
    }
}
