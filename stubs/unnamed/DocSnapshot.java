// Stands in for Firestore's DocumentSnapshot: the fields read at one path, data null when absent.
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public final class DocSnapshot {
    public final FirebaseFirestore firestore;
    /** The document path. */
    public final String key;
    public final Map data;

    public DocSnapshot(FirebaseFirestore firestore, String key, Map data) {
        this.firestore = firestore;
        this.key = key;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }
}
