// Stands in for Firebase's AuthResult/FirebaseUser: a signed-in user whose info carries the uid.
package unnamed;

public final class SignedInUser {
    public final Info info;

    public SignedInUser(String uid) {
        this.info = new Info(uid);
    }

    /** The user's profile data (FirebaseUser's UserInfo). */
    public static final class Info {
        public final String uid;

        public Info(String uid) {
            this.uid = uid;
        }
    }
}
