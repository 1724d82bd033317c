// Stands in for a consumer of (index, value) pairs.
package unnamed;

public interface IndexedConsumer {
    void accept(int index, Object value);
}
