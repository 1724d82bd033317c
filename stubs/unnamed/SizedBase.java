// Stands in for a library base holding a fixed size in pixels.
package unnamed;

public class SizedBase {
    public final int size;

    public SizedBase(int size) {
        this.size = size;
    }
}
