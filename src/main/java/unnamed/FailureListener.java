package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed read of the document key and hands the Exception to the callback. */
public final class FailureListener implements OnFailureListener {
    public final String key;
    public final Callback callback;
    public final int kind;

    public FailureListener(String key, Callback callback, int kind) {
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("YapeNote", "Falló la lectura de " + key, e);
        callback.invoke(e);
    }
}
