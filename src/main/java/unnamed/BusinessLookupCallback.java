package unnamed;

import com.zalnomex.tintinpago.LicenseActivationActivity;
import com.zalnomex.tintinpago.R;

/**
 * Receives licencias/{negocio_id} for a satellite (or the Exception of that read): a valid
 * licence activates the device in that business, anything else refuses.
 */
public final class BusinessLookupCallback implements Callback {
    public final LicenseActivationActivity activity;
    public final DeviceRole role;
    public final String businessId;

    public BusinessLookupCallback(LicenseActivationActivity activity, DocSnapshot adminSnapshot, String uid,
                                  DeviceRole role, String businessId, String code, boolean esPrincipal) {
        this.activity = activity;
        this.role = role;
        this.businessId = businessId;
    }

    @Override
    public void invoke(Object value) {
        if (value instanceof Exception) {
            new ActivationFailureListener(activity, 0).onFailure((Exception) value);
        } else if (SnapshotCallback.isValidLicense((DocSnapshot) value)) {
            ActivationCallback.activate(activity, role, businessId);
        } else {
            ActivationFailureListener.refuse(activity, R.string.activacion_error_licencia_inactiva);
        }
    }
}
