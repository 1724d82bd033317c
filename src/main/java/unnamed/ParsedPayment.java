package unnamed;

/** What a payment notification says: payer's name, amount and, for Yape, the security code. */
public final class ParsedPayment {
    public final String name;
    public final String amount;
    public final String code;

    public ParsedPayment(String name, String amount, String code) {
        this.name = name;
        this.amount = amount;
        this.code = code;
    }
}
