// Stands in for Firebase's FirebaseFirestore (not served here): one in-memory database, a map of
// document path -> fields. It is also the app's licence server, which always refuses.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DocumentRef;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Stored documents: "collection/id/..." -> their fields. */
    public final Map<String, Map> documents = new ConcurrentHashMap<>();

    /** The one instance (getInstance()). */
    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    /** A collection reference (collection(String)). */
    public DocumentRef a(String collection) {
        return new DocumentRef(this, collection);
    }
}
