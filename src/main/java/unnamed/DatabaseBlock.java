package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Work run by YapeNoteDatabase.runWithWritableDatabase on an open writable database. */
public interface DatabaseBlock {
    Object invoke(SQLiteDatabase database);
}
