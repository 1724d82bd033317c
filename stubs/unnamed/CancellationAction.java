// Stands in for kotlinx.coroutines' onCancellation lambda of a resume: (Throwable) -> Unit.
package unnamed;

public interface CancellationAction {
}
