/*
 * Reads every messages row with pendiente_subida = 1, in id order, into memory, then hands each to
 * savePayment with businessId, so every retry is filed under the business given to this task.
 */
package unnamed;

import android.database.Cursor;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

import java.util.ArrayList;

/** Uploads the messages still pending (pendiente_subida = 1) of business bid. */
public final class PrincipalSyncTask implements Runnable {
    public final int kind;
    public final YapeNotificationListenerService service;
    public final String businessId;

    public PrincipalSyncTask(int kind, YapeNotificationListenerService service, String businessId) {
        this.kind = kind;
        this.service = service;
        this.businessId = businessId;
    }

    @Override
    public void run() {
        ArrayList<NotificationRecord> pending = new ArrayList<>();
        // The rows are copied out and the cursor is closed, even on an exception, before any
        // savePayment call.
        try (Cursor c = service.getRepository().getReadableDatabase()
                .query("messages", null, "pendiente_subida = ?", new String[] {"1"}, null, null, "id")) {
            while (c.moveToNext()) {
                pending.add(YapeNoteDatabase.readMessage(c));
            }
        }
        for (NotificationRecord r : pending) {
            // Rebuilds the ParsedPayment from the stored columns; an unparsed row goes with null
            // name, amount and code.
            service.savePayment(r.id, new ParsedPayment(r.senderName, r.amount, r.securityCode), r.timestamp,
                    businessId, r.source);
        }
    }
}
