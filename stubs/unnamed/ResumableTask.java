// Stands in for kotlinx.coroutines' CancellableContinuation (with kotlin's Continuation).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ResumableTask {
    /** Claims the resume with value; null when it was already resumed. */
    ResumeToken tryResumeValue(Object value, CancellationAction onCancellation);

    void finishResume(Object token);

    CoroutineContext getContext();

    void resumeWith(Object result);
}
