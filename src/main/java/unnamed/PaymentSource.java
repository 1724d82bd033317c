package unnamed;

/**
 * The wallet a payment came from. id is what the messages table stores in wallet, origen what
 * Firestore stores in origen, label what the voice says. Declared YAPE then PLIN: the service
 * switches on the ordinal.
 */
public enum PaymentSource {
    YAPE("YAPE", "yape", "Yape"),
    PLIN("PLIN", "plin", "Plin");

    public static final EntryList entries = new EntryList(values());
    public final String id;
    public final String origen;
    public final String label;

    PaymentSource(String id, String origen, String label) {
        this.id = id;
        this.origen = origen;
        this.label = label;
    }
}
