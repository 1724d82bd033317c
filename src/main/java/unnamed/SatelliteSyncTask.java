/*
 * Collects every cash_sales row with pendiente_subida = 1, then adds one new document per row
 * under ventas_efectivo/<businessId>. Each write is asynchronous: on success SaveSuccessCallback
 * clears the row's pending flag and stores the document id; a failure is only logged, and the row
 * waits for the next run. The client_uuid travels with each document.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zalnomex.tintinpago.YapeNotificationListenerService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uploads the pending cash_sales rows to ventas_efectivo/<bid>/<new id>; each row is marked
 * uploaded once its write succeeds.
 */
public final class SatelliteSyncTask implements Runnable {
    public final YapeNotificationListenerService service;
    public final String businessId;
    public final DeviceRole role;
    public final int kind;

    public SatelliteSyncTask(YapeNotificationListenerService service, String businessId, DeviceRole role, int kind) {
        this.service = service;
        this.businessId = businessId;
        this.role = role;
        this.kind = kind;
    }

    @Override
    public void run() {
        ArrayList<CashSale> pending = new ArrayList<>();
        try (Cursor c = service.getRepository().getReadableDatabase()
                .query("cash_sales", null, "pendiente_subida = ?", new String[] {"1"}, null, null, "id")) {
            while (c.moveToNext()) {
                pending.add(YapeNoteDatabase.readCashSale(c));
            }
        }
        // The Firestore instance comes from the service's LazyValue, so it is created on first use
        // only.
        FirebaseFirestore firestore = (FirebaseFirestore) service.firestore.getValue();
        for (CashSale sale : pending) {
            // Capacity for six entries is 6 / 0.75 + 1 = 9, so the six puts never resize the map.
            HashMap map = new HashMap(MapExtensions.capacity(6));
            MapExtensions.putAll(map, new RangePair[] {
                    new RangePair("monto", sale.amount),
                    new RangePair("descripcion", sale.description),
                    new RangePair("timestamp", sale.timestamp),
                    new RangePair("registrado_por", (sale.registeredBy != null ? sale.registeredBy : role).id),
                    new RangePair("client_uuid", sale.clientUuid),
                    new RangePair("origen", "efectivo")});
            // kind goes on to SaveSuccessCallback; any value other than 2 makes it update
            // cash_sales.
            firestore.a("ventas_efectivo").c(businessId).a().a(map)
                    .addOnSuccessListener(new SuccessListenerAdapter(new SaveSuccessCallback(service, sale.id, kind)))
                    .addOnFailureListener(new PaymentFailureListener(kind, sale.id));
        }
    }
}
