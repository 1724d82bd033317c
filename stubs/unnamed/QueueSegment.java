// Stands in for kotlinx.coroutines' Segment: a block of a lock's queue of waiters.
package unnamed;

public class QueueSegment {
}
