// Stands in for kotlin.coroutines.CoroutineContext.
package unnamed;

public interface TaskContext {
}
