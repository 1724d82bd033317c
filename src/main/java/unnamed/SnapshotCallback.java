package unnamed;

/**
 * Turns a Task's result into what the next callback takes. Built with a document key it hands the
 * DocSnapshot on unchanged; kind 0 gives a sign-in's uid, kind 1 a licence snapshot's validity.
 */
public final class SnapshotCallback implements Callback {
    public final String key;
    public final Callback callback;
    public final int kind;

    public SnapshotCallback(String key, Callback callback) {
        this.key = key;
        this.callback = callback;
        this.kind = -1;
    }

    public SnapshotCallback(Callback callback, int kind) {
        this.key = null;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void invoke(Object value) {
        callback.invoke(kind == 0 ? ((SignedInUser) value).info.uid
                : kind == 1 ? Boolean.valueOf(isValidLicense((DocSnapshot) value)) : value);
    }

    /** A licence is valid when its document exists and its "estado" is "activa". */
    public static boolean isValidLicense(DocSnapshot snapshot) {
        return snapshot.exists() && "activa".equals(snapshot.getString("estado"));
    }
}
