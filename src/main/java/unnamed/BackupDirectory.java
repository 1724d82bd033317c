package unnamed;

import java.io.File;

import com.zalnomex.tintinpago.MainActivity;

public abstract class BackupDirectory {
    /** The "backups" folder in the app's external files (internal files when there are none), created. */
    public static File forActivity(MainActivity activity) {
        File base = activity.getExternalFilesDir(null);
        File dir = new File(base != null ? base : activity.getFilesDir(), "backups");
        dir.mkdirs();
        return dir;
    }
}
