// Stands in for MutexImpl's onCancellation lambda: unlocks lock for waiter if its resume is cancelled.
package unnamed;

public final class UnlockOnCancel {
    public final LockImpl lock;
    public final ContinuationWrapper waiter;

    public UnlockOnCancel(LockImpl lock, ContinuationWrapper waiter) {
        this.lock = lock;
        this.waiter = waiter;
    }
}
