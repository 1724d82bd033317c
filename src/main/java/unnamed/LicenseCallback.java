package unnamed;

import android.util.Log;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/**
 * The business's licence snapshot, or the Exception of a failed read, read for a principal
 * (action 0) or satellite (action 1) device: licenseValid follows the validity rule.
 */
public final class LicenseCallback implements Callback {
    public final String businessId;
    public final YapeNotificationListenerService service;
    public final int action;

    public LicenseCallback(String businessId, YapeNotificationListenerService service, int action) {
        this.businessId = businessId;
        this.service = service;
        this.action = action;
    }

    @Override
    public void invoke(Object value) {
        boolean valid = value instanceof DocSnapshot && SnapshotCallback.isValidLicense((DocSnapshot) value);
        service.licenseValid = valid;
        Log.d("YapeNote", "Licencia de " + businessId + (action == 0 ? " (principal)" : " (satélite)") + ": " + valid);
    }
}
