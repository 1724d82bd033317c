/*
 * Restores a backup picked from a dialog list. It closes the database, overwrites its file with
 * the chosen backup and then reloads the main screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import com.zalnomex.tintinpago.MainActivity;
import com.zalnomex.tintinpago.R;

/** The chosen backup (kind 1: restore) is copied back over the database, and the screen reloads. */
public final class BackupRestoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Must be in the same order as the dialog's items, because the tapped index is used directly
     * to pick the file.
     */
    public final List backups;
    public final int kind;

    public BackupRestoreListener(MainActivity activity, List backups, int kind) {
        this.activity = activity;
        this.backups = backups;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File backup = (File) backups.get(which);
        // Closed before its file is overwritten, so the copy does not replace a database that is
        // still open.
        activity.database.close();
        try {
            Files.copy(backup.toPath(), activity.getDatabasePath(activity.database.getDatabaseName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            Toast.makeText(activity, R.string.backup_restaurado, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(activity, R.string.restaurar_error, Toast.LENGTH_LONG).show();
        }
        // Runs whether the copy worked or failed, so the screen always shows what the database
        // file now holds.
        activity.refreshData();
    }
}
