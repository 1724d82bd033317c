/*
 * Registered as a ConnectivityManager callback, it restarts both upload passes on the service each
 * time a network becomes available.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/** When the network comes back, the pending uploads are retried. */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public final YapeNotificationListenerService service;
    public final int kind;

    public NetworkCallbackHandler(YapeNotificationListenerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        // onAvailable can fire again for each network that appears, so both sync starts may
        // repeat.
        service.startSync();
        service.startPrincipalSync();
    }
}
