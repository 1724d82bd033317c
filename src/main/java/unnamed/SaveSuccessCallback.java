package unnamed;

import android.content.ContentValues;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/**
 * A document written for row id (kind 2: messages, from savePayment; else cash_sales): the row is
 * marked uploaded with the document's id.
 */
public final class SaveSuccessCallback implements Callback {
    public final YapeNotificationListenerService service;
    public final long id;
    public final int kind;

    public SaveSuccessCallback(YapeNotificationListenerService service, long id, int kind) {
        this.service = service;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void invoke(Object value) {
        String path = ((DocumentRef) value).path;
        ContentValues values = new ContentValues();
        values.put("pendiente_subida", 0);
        values.put("id_firestore", path.substring(path.lastIndexOf('/') + 1));
        String table = kind == 2 ? "messages" : "cash_sales";
        service.getRepository().runWithWritableDatabase(
                db -> db.update(table, values, "id = ?", new String[] {String.valueOf(id)}));
    }
}
