package unnamed;

import com.zalnomex.tintinpago.YapeNotificationListenerService;

/**
 * Stores a captured notification in messages (nulls when it could not be parsed); on a principal
 * device the row is pending and the payment goes to Firestore.
 */
public final class PaymentSaveTask implements Runnable {
    public final YapeNotificationListenerService service;
    public final String text;
    public final ParsedPayment parsed;
    public final long timestamp;
    public final boolean isPrincipal;
    public final PaymentSource source;
    public final String negocioId;

    public PaymentSaveTask(YapeNotificationListenerService service, String text, ParsedPayment parsed, long timestamp,
                           boolean isPrincipal, PaymentSource source, String negocioId) {
        this.service = service;
        this.text = text;
        this.parsed = parsed;
        this.timestamp = timestamp;
        this.isPrincipal = isPrincipal;
        this.source = source;
        this.negocioId = negocioId;
    }

    @Override
    public void run() {
        long id = service.getRepository().insertMessage(text, parsed == null ? null : parsed.name,
                parsed == null ? null : parsed.amount, parsed == null ? null : parsed.code, timestamp,
                DeviceOrigin.LOCAL, null, isPrincipal, source);
        if (isPrincipal) {
            service.savePayment(id, parsed, timestamp, negocioId, source);
        }
    }
}
