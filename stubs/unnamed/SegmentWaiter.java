// Stands in for kotlinx.coroutines' Waiter: a waiter told where it sits in the queue.
package unnamed;

public interface SegmentWaiter {
    void attachSegment(QueueSegment segment, int index);
}
