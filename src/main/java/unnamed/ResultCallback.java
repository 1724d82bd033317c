package unnamed;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/**
 * kind 0: a licence check's result (Boolean; a failure's Exception counts as false) becomes
 * licenseValid. kind 1: a signed-in uid: runs what a connected device needs.
 */
public final class ResultCallback implements Callback {
    public final YapeNotificationListenerService service;
    public final int kind;

    public ResultCallback(YapeNotificationListenerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void invoke(Object value) {
        if (kind == 0) {
            service.licenseValid = Boolean.TRUE.equals(value);
            return;
        }
        service.verifyLicense();
        service.updatePrincipalListener();
        service.updateSatelliteListener();
        service.startSync();
        service.startPrincipalSync();
    }
}
