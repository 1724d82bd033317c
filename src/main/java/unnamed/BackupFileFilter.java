package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Kind 0: the database backups (.db files) of the backups folder. */
public final class BackupFileFilter implements FileFilter {
    public final int kind;

    public BackupFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".db");
    }
}
