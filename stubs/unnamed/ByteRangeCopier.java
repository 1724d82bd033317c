// Stands in for a copier of a byte range into a new array.
package unnamed;

public interface ByteRangeCopier {
    byte[] copySlice(byte[] bytes, int offset, int length);
}
