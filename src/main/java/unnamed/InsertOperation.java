package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Inserts values as a row of messages (kind 0) or cash_sales (kind 1); gives the new row id as a Long. */
public final class InsertOperation implements DatabaseBlock {
    public final ContentValues values;
    public final int kind;

    public InsertOperation(ContentValues values, int kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteDatabase database) {
        return database.insertOrThrow(kind == 0 ? "messages" : "cash_sales", null, values);
    }
}
