/*
 * An immutable messages row, as read back by YapeNoteDatabase.readMessage and sent again by the
 * principal sync; every field is set once in the constructor.
 */
package unnamed;

/** A row of the messages table: one captured payment notification. */
public final class NotificationRecord {
    public final long id;
    public final String senderName;
    public final String amount;
    public final String securityCode;
    public final String rawText;
    public final long timestamp;
    public final DeviceOrigin origin;
    /**
     * Null until an upload succeeds; SaveSuccessCallback then stores the last path segment of the
     * written document.
     */
    public final String firestoreId;
    /**
     * Mirrors pendiente_subida; PrincipalSyncTask sends rows where it is 1 again.
     */
    public final boolean pendingUpload;
    public final PaymentSource source;

    public NotificationRecord(long id, String senderName, String amount, String securityCode, String rawText, long timestamp,
                              DeviceOrigin origin, String firestoreId, boolean pendingUpload, PaymentSource source) {
        this.id = id;
        this.senderName = senderName;
        this.amount = amount;
        this.securityCode = securityCode;
        this.rawText = rawText;
        this.timestamp = timestamp;
        this.origin = origin;
        this.firestoreId = firestoreId;
        this.pendingUpload = pendingUpload;
        this.source = source;
    }
}
