/*
 * Makes a timestamped copy of the database file in the backups folder. It is meant to run off the
 * UI thread, and its result message is posted back to the UI thread as a toast.
 */
package unnamed;

import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.zalnomex.tintinpago.MainActivity;
import com.zalnomex.tintinpago.R;

/** Work for a background thread. Kind 3: copies the database into BackupDirectory and says so. */
public final class BackgroundTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public BackgroundTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The name is timestamped to the second, so only two backups made in the same second share
        // a name; REPLACE_EXISTING lets the later one overwrite the earlier.
        String name = "yape_note_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".db";
        String message;
        try {
            // Closing first writes every pending change into the database file itself.
            activity.database.close();
            Files.copy(activity.getDatabasePath(activity.database.getDatabaseName()).toPath(),
                    new File(BackupDirectory.forActivity(activity), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            message = activity.getString(R.string.backup_creado, name);
        } catch (IOException e) {
            message = activity.getString(R.string.backup_error);
        }
        // The lambda below needs a final variable, and message is assigned on two paths.
        String shown = message;
        // Toast must be shown from the UI thread, which run() is not on.
        activity.runOnUiThread(() -> Toast.makeText(activity, shown, Toast.LENGTH_LONG).show());
    }
}
