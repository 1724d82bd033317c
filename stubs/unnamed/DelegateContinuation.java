// Stands in for kotlinx.coroutines' CancellableContinuationImpl: resumed at most once; the result
// goes to receiver.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class DelegateContinuation {
    public final CoroutineContext context;
    public final Callback receiver;
    public QueueSegment segment;
    public int index;
    public boolean resumed;
    public Object result;
    public UnlockOnCancel onCancellation;

    public DelegateContinuation(CoroutineContext context, Callback receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    public void attachSegment(QueueSegment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    /** Claims the resume with value, delivered by finishResume; null when already resumed. */
    public synchronized ResumeToken tryResumeWithCallback(Unit value, UnlockOnCancel onCancellation) {
        if (resumed) {
            return null;
        }
        resumed = true;
        result = value;
        this.onCancellation = onCancellation;
        return ResumeToken.INSTANCE;
    }

    /**
     * Both this and resumeWith call receiver at once on the calling thread, while kotlinx
     * dispatches the resume through the context's dispatcher.
     */
    public void finishResume(Object token) {
        receiver.invoke(result);
    }

    public void resumeWith(Object result) {
        synchronized (this) {
            if (resumed) {
                throw new IllegalStateException("Already resumed");
            }
            resumed = true;
            this.result = result;
        }
        receiver.invoke(result);
    }
}
