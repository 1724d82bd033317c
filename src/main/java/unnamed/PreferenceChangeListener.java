package unnamed;

import android.content.SharedPreferences;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/**
 * Pausing, the role or the business id change what the service syncs and listens to; a new
 * licence code is checked again.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final YapeNotificationListenerService service;

    public PreferenceChangeListener(YapeNotificationListenerService service) {
        this.service = service;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (String.valueOf(key)) {
            case "app_paused", "device_role", "negocio_id_local" -> {
                service.startSync();
                service.startPrincipalSync();
                service.updatePrincipalListener();
                service.updateSatelliteListener();
            }
            case "license_code" -> service.verifyLicense();
            default -> { }
        }
    }
}
