/*
 * Holds one cash sale read from storage. All fields are final and set once by the constructor.
 */
package unnamed;

/** A row of the cash_sales table: a sale paid in cash, typed in by hand. */
public final class CashSale {
    public final long id;
    public final double amount;
    public final String description;
    public final long timestamp;
    /**
     * Uses the DeviceRole constant whose id is stored in registrado_por.
     */
    public final DeviceRole registeredBy;
    public final DeviceOrigin origin;
    public final String firestoreId;
    /**
     * Marks a row that still has to be uploaded; firestoreId holds the remote document id once
     * there is one.
     */
    public final boolean pendingUpload;
    public final String clientUuid;

    public CashSale(long id, double amount, String description, long timestamp, DeviceRole registeredBy, DeviceOrigin origin,
                    String firestoreId, boolean pendingUpload, String clientUuid) {
        this.id = id;
        this.amount = amount;
        this.description = description;
        this.timestamp = timestamp;
        this.registeredBy = registeredBy;
        this.origin = origin;
        this.firestoreId = firestoreId;
        this.pendingUpload = pendingUpload;
        this.clientUuid = clientUuid;
    }
}
