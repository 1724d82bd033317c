package unnamed;

import java.io.File;
import java.util.Comparator;

/** Kind 0: newest file first, by last modification time. */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
