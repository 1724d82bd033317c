// Stands in for kotlinx.coroutines' CancelHandler: what a continuation runs when cancelled.
package unnamed;

public interface CancelCallback {
}
