// Stands in for Firebase's FirebaseAuth (not served here): anonymous sign-in kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import unnamed.SignedInUser;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile SignedInUser current;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null (getCurrentUser()). */
    public SignedInUser d() {
        return current;
    }

    /** Anonymous sign-in (signInAnonymously()): a new random uid becomes the current user. */
    public Task<SignedInUser> e() {
        current = new SignedInUser(UUID.randomUUID().toString().replace("-", ""));
        return Tasks.forResult(current);
    }
}
