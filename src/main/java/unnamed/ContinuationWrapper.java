/*
 * Wraps a DelegateContinuation so that a LockImpl can queue and resume it. Segment attachment,
 * finishing a resume, the context and resumeWith are all forwarded to the delegate unchanged. Only
 * tryResumeValue adds behaviour of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements SegmentWaiter, ResumableTask {
    public final LockImpl owner;
    public final DelegateContinuation delegate;

    public ContinuationWrapper(LockImpl owner, DelegateContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void attachSegment(QueueSegment segment, int index) {
        this.delegate.attachSegment(segment, index);
    }

    @Override
    public final ResumeToken tryResumeValue(Object value, CancellationAction onCancellation) {
        // The value is cast to Unit, so this must be resumed with Unit; any other type throws
        // ClassCastException.
        Unit unit = (Unit) value;
        // The callback is tied to both the owning lock and this wrapper, and it travels with the
        // resume.
        UnlockOnCancel callback = new UnlockOnCancel(this.owner, this);
        ResumeToken token = this.delegate.tryResumeWithCallback(unit, callback);
        // Una reanudación exitosa limpia el dueño registrado
        if (token != null) {
            LockImpl.OWNER.set(this.owner, null);
        }
        return token;
    }

    @Override
    public final void finishResume(Object token) {
        this.delegate.finishResume(token);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
