// Stand-in for DataStore's CorruptionException: stored data that cannot be read.
package unnamed;

import java.io.IOException;

public class DataCorruptedException extends IOException {

    public DataCorruptedException(String message, Throwable cause) {
        super(message, cause);
    }
}
