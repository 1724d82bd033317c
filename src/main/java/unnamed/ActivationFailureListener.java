package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalnomex.tintinpago.LicenseActivationActivity;
import com.zalnomex.tintinpago.R;

/** A failed sign-in or licence read: the activation is refused. */
public final class ActivationFailureListener implements OnFailureListener {
    public final LicenseActivationActivity activity;

    public ActivationFailureListener(LicenseActivationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        refuse(activity, R.string.activacion_error_conexion);
    }

    /** Ends an activation attempt: the form is usable again and the message shown. */
    public static void refuse(LicenseActivationActivity activity, int message) {
        activity.setLoading(false);
        activity.showError(activity.getString(message));
    }
}
