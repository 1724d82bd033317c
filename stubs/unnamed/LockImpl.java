// Stands in for kotlinx.coroutines' MutexImpl: owner is who holds the lock, changed through OWNER.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockImpl {
    public static final AtomicReferenceFieldUpdater<LockImpl, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(LockImpl.class, Object.class, "owner");
    public volatile Object owner;
}
