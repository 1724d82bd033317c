package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list of backups when the folder cannot be read. */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();
}
