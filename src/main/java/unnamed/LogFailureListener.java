package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Only logs a failure; kind is the caller's listener number. */
public final class LogFailureListener implements OnFailureListener {
    public final int kind;

    public LogFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("YapeNote", "Tarea fallida (" + kind + ")", e);
    }
}
