package unnamed;

import android.content.Intent;

import com.zalnomex.tintinpago.LicenseActivationActivity;
import com.zalnomex.tintinpago.MainActivity;
import com.zalnomex.tintinpago.R;

/**
 * Receives licencias/{code}. A valid licence activates this device as its business's principal
 * (licences are keyed by business id). With no such document the code is taken as a satellite code:
 * the uid of the business's principal, which negocio_por_uid maps to its business.
 */
public final class ActivationCallback implements Callback {
    public final LicenseActivationActivity activity;
    public final String clientId;
    public final String uid;
    public final DeviceRole role;
    public final String code;

    public ActivationCallback(LicenseActivationActivity activity, String clientId, String uid, DeviceRole role,
                              String code) {
        this.activity = activity;
        this.clientId = clientId;
        this.uid = uid;
        this.role = role;
        this.code = code;
    }

    @Override
    public void invoke(Object value) {
        DocSnapshot licence = (DocSnapshot) value;
        if (!licence.exists()) {
            activity.checkAndActivate((DocumentRef) activity.bridge.getValue(), clientId, DeviceRole.SATELITE, uid,
                    code, false);
        } else if (SnapshotCallback.isValidLicense(licence)) {
            activate(activity, role, code);
        } else {
            ActivationFailureListener.refuse(activity, R.string.activacion_error_licencia_inactiva);
        }
    }

    /**
     * Stores the activation and opens MainActivity. The licence id is both license_code (which the
     * service re-checks in licencias) and negocio_id_local.
     */
    public static void activate(LicenseActivationActivity activity, DeviceRole role, String licenceId) {
        activity.prefs.edit()
                .putBoolean("license_activated", true)
                .putString("license_code", licenceId)
                .putString("device_role", role.id)
                .putString("negocio_id_local", licenceId)
                .apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
