package unnamed;

/** An amount and the time it was received, as summed by MultiFactory.sumInRange. */
public final class TimedAmount {
    public final double amount;
    public final long timestamp;

    public TimedAmount(double amount, long timestamp) {
        this.amount = amount;
        this.timestamp = timestamp;
    }
}
