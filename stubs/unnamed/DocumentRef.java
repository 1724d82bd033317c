// Stands in for Firestore's CollectionReference and DocumentReference: a path into the in-memory
// FirebaseFirestore. Writes under "licencias" always fail: the licence server refuses them.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class DocumentRef {
    public final FirebaseFirestore firestore;
    public final String path;

    public DocumentRef(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentRef c(String id) {
        return new DocumentRef(firestore, path + "/" + id);
    }

    public DocumentRef document(String id) {
        return c(id);
    }

    /** A child with a new random id (document()). */
    public DocumentRef a() {
        return c(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    /** A read (get()): the snapshot of what is stored here. */
    public Task<DocSnapshot> c() {
        Map data = firestore.documents.get(path);
        return Tasks.forResult(new DocSnapshot(firestore, path, data == null ? null : new HashMap(data)));
    }

    public Task<DocSnapshot> get() {
        return c();
    }

    /** A write (set(Map)) giving this reference. */
    public Task<DocumentRef> a(Map data) {
        if (path.equals("licencias") || path.startsWith("licencias/")) {
            return Tasks.forException(new IllegalStateException("PERMISSION_DENIED: " + path));
        }
        firestore.documents.put(path, new HashMap(data));
        return Tasks.forResult(this);
    }

    public Task<DocSnapshot> lookup(String id) {
        return document(id).get();
    }
}
