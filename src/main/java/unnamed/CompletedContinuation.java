/*
 * Holds a continuation's completion state: a result, an optional cancel handler, an onCancellation
 * action, an idempotent-resume marker and a cancel cause. The mask constructor and copy use bit
 * flags 2 and 16 in opposite senses. equals and hashCode both cover all five fields.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;
    public final CancelCallback cancelHandler;
    public final CancellationAction onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelCallback cancelHandler, CancellationAction onCancellation, Throwable cancelCause, int mask) {
        // Bit 2 clears cancelHandler, bit 4 clears onCancellation and bit 16 clears cancelCause;
        // idempotentResume is always null on this path. Example: mask 6 keeps only result and
        // cancelCause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, null, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit keeps the original's field and ignores the argument, the reverse of the mask
     * constructor, where a set bit means null. Example: mask 18 (2 and 16) returns the original's
     * cancelHandler and cancelCause. onCancellation and idempotentResume are always taken from the
     * original.
     */
    public static CompletedContinuation copy(CompletedContinuation original, CancelCallback cancelHandler, Throwable cancelCause, int mask) {
        Object result = original.result;
        CancelCallback resultCancelHandler = (mask & 2) != 0 ? original.cancelHandler : cancelHandler;
        CancellationAction onCancellation = original.onCancellation;
        Object idempotentResume = original.idempotentResume;
        Throwable resultCancelCause = (mask & 16) != 0 ? original.cancelCause : cancelCause;
        return new CompletedContinuation(result, resultCancelHandler, onCancellation, idempotentResume, resultCancelCause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation that = (CompletedContinuation) other;
        return Preconditions.areEqual(this.result, that.result)
                && Preconditions.areEqual(this.cancelHandler, that.cancelHandler)
                && Preconditions.areEqual(this.onCancellation, that.onCancellation)
                && Preconditions.areEqual(this.idempotentResume, that.idempotentResume)
                && Preconditions.areEqual(this.cancelCause, that.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object resultValue = this.result;
        // Folds the fields in equals order with multiplier 31, counting null as 0, so objects
        // equal under equals get equal hashes.
        int result = (resultValue == null ? 0 : resultValue.hashCode()) * 31;
        CancelCallback handler = this.cancelHandler;
        int cancelHandlerHash = (result + (handler == null ? 0 : handler.hashCode())) * 31;
        CancellationAction cancellation = this.onCancellation;
        int onCancellationHash = (cancelHandlerHash + (cancellation == null ? 0 : cancellation.hashCode())) * 31;
        Object resume = this.idempotentResume;
        int idempotentResumeHash = (onCancellationHash + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        return idempotentResumeHash + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    public CompletedContinuation(Object result, CancelCallback cancelHandler, CancellationAction onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }
}
