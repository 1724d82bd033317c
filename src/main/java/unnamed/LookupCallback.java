package unnamed;

import com.zalnomex.tintinpago.LicenseActivationActivity;

/**
 * The end of the negocio_por_uid read: a snapshot goes on to resolveBusinessId (as a satellite),
 * an Exception refuses the activation.
 */
public final class LookupCallback implements Callback {
    public final LicenseActivationActivity activity;
    public final String licenseId;
    public final String clientId;
    public final DeviceRole role;

    public LookupCallback(LicenseActivationActivity activity, String licenseId, String clientId, DeviceRole role) {
        this.activity = activity;
        this.licenseId = licenseId;
        this.clientId = clientId;
        this.role = role;
    }

    @Override
    public void invoke(Object value) {
        if (value instanceof Exception) {
            new ActivationFailureListener(activity, 0).onFailure((Exception) value);
        } else {
            activity.resolveBusinessId((DocSnapshot) value, clientId, role, licenseId, false);
        }
    }
}
