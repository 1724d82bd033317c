/*
 * Each get builds or fetches the object chosen by kind; a second call for kind 0 builds a new
 * database object.
 */
package unnamed;

import android.app.Service;
import android.net.ConnectivityManager;

import java.util.function.Supplier;

/** The service's lazy parts: kind 0 its database, 1 its preferences, 2 the ConnectivityManager. */
public final class ServiceSupplier implements Supplier {
    public final Service service;
    public final int kind;

    public ServiceSupplier(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Any kind other than 0, 1 or 2 throws instead of returning null.
        return switch (kind) {
            case 0 -> new YapeNoteDatabase(service);
            // MODE_PRIVATE keeps the preferences file readable only by this app.
            case 1 -> service.getSharedPreferences("yape_note_prefs", Service.MODE_PRIVATE);
            case 2 -> service.getSystemService(ConnectivityManager.class);
            default -> throw new IllegalArgumentException("kind " + kind);
        };
    }
}
