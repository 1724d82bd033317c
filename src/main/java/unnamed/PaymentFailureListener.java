package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** A failed upload of row id: logged; the row stays pending for the next sync. */
public final class PaymentFailureListener implements OnFailureListener {
    public final int kind;
    public final long id;

    public PaymentFailureListener(int kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("YapeNote", "No se pudo subir el registro " + id + ", queda pendiente", e);
    }
}
