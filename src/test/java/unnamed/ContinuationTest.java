/*
 * Checks ContinuationWrapper, which resumes a delegate continuation under a LockImpl, and the
 * masked constructor and copy of CompletedContinuation. A resume attempt hands back a token and
 * clears the lock owner, and finishResume then delivers the value. Segment, context and resumeWith
 * calls go straight to the delegate.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ContinuationTest {
    private final List<Object> received = new ArrayList<>();
    private final CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    private final LockImpl lock = new LockImpl();
    /**
     * Each value the delegate is resumed with is appended to received, which is how the tests see
     * what reached it.
     */
    private final DelegateContinuation delegate = new DelegateContinuation(context, received::add);
    private final ContinuationWrapper wrapper = new ContinuationWrapper(lock, delegate);

    @Test
    public void successfulResumeClearsOwnerAndRefusedKeepsIt() {
        lock.owner = "dueño";
        ResumeToken token = wrapper.tryResumeValue(Unit.INSTANCE, null);
        assertNotNull(token);
        assertNull(lock.owner);
        // The value is delivered by finishResume with the returned token; received is checked
        // right after this call.
        wrapper.finishResume(token);
        assertEquals(List.of(Unit.INSTANCE), received);

        // After the completed resume, a second attempt with another owner set gives null and
        // leaves that owner in place.
        lock.owner = "otro";
        assertNull(wrapper.tryResumeValue(Unit.INSTANCE, null));
        assertEquals("otro", lock.owner);
    }

    @Test
    public void restGoesToDelegate() {
        QueueSegment segment = new QueueSegment();
        // Segment and index are stored on the delegate, not the wrapper.
        wrapper.attachSegment(segment, 3);
        assertSame(segment, delegate.segment);
        assertEquals(3, delegate.index);
        assertSame(context, wrapper.getContext());
        wrapper.resumeWith("hecho");
        assertEquals(List.of("hecho"), received);
    }

    @Test
    public void maskDropsAndCopyKeepsTheMarkedParts() {
        CancelCallback h1 = new CancelCallback() {}, h2 = new CancelCallback() {};
        CancellationAction action = new CancellationAction() {};
        Throwable c1 = new Exception("1"), c2 = new Exception("2");

        CompletedContinuation full = new CompletedContinuation("r", h1, action, c1, 0);
        // Mask 0 drops nothing; this constructor puts the cause in the last slot and leaves the
        // fourth null.
        assertEquals(new CompletedContinuation("r", h1, action, null, c1), full);
        // 2 | 16 = 18 drops both the handler and the cause; mask 4 alone drops onCancellation.
        assertEquals(new CompletedContinuation("r", null, action, null, null), new CompletedContinuation("r", h1, action, c1, 2 | 16));
        assertNull(new CompletedContinuation("r", h1, action, c1, 4).onCancellation);

        // In copy a set bit keeps the original's part: bit 2 keeps handler h1, while the unmarked
        // cause is replaced by c2.
        assertEquals(new CompletedContinuation("r", h1, action, null, c2), CompletedContinuation.copy(full, h2, c2, 2));
        // Bit 16 keeps cause c1, while the unmarked handler takes the new h2.
        assertEquals(new CompletedContinuation("r", h2, action, null, c1), CompletedContinuation.copy(full, h2, c2, 16));
    }
}
