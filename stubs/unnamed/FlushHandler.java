// Stands in for a sink that can be told to flush.
package unnamed;

public interface FlushHandler {
    void flush();
}
