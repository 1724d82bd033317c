/*
 * SQLite helper for a local database at schema version 6 with two tables, messages and cash_sales.
 * Both tables carry the columns origen_dispositivo, id_firestore and pendiente_subida.
 * insertMessage and insertCashSale build a ContentValues row and pass it to
 * runWithWritableDatabase inside an InsertOperation, returning the result as a long. readMessage
 * and readCashSale turn the cursor's current row back into a NotificationRecord or a CashSale.
 * onUpgrade brings older files forward in version steps, and for files below version 5 it gives
 * existing cash sales new identifiers.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.UUID;

public final class YapeNoteDatabase extends SQLiteOpenHelper {

    /**
     * Application context; onUpgrade reads shared preferences through it.
     */
    public final Context appContext;

    public YapeNoteDatabase(final Context context) {
        // A file with a lower stored version is passed to onUpgrade, whose branches cover versions
        // below 4, 5 and 6.
        super(context.getApplicationContext(), "yape_note.db", null, 6);
        this.appContext = context.getApplicationContext();
    }

    // Si la escritura falla, cierra la conexión, la reabre y reintenta una sola vez
    public final Object runWithWritableDatabase(final DatabaseBlock block) {
        // Only an SQLiteException triggers the retry; any other exception, or a failure during the
        // retry, reaches the caller. close() drops the open connection so the next
        // getWritableDatabase opens a fresh one. The block can therefore run twice and has to
        // tolerate being repeated after a partial failure.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            // getClass() acts as a null check: a null database throws NullPointerException before
            // the block runs.
            database.getClass();
            return block.invoke(database);
        } catch (SQLiteException e) {
            Log.w("YapeNote", "Escritura falló, reabriendo la base de datos y reintentando", e);
            this.close();
            SQLiteDatabase database2 = this.getWritableDatabase();
            database2.getClass();
            return block.invoke(database2);
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        database.getClass();

        // Tabla de mensajes
        database.execSQL("CREATE TABLE IF NOT EXISTS messages (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    sender_name TEXT,\n    amount TEXT,\n    security_code TEXT,\n    raw_text TEXT NOT NULL,\n    timestamp INTEGER NOT NULL,\n    origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL',\n    id_firestore TEXT,\n    pendiente_subida INTEGER NOT NULL DEFAULT 0,\n    wallet TEXT NOT NULL DEFAULT 'YAPE'\n)");

        // Tabla de ventas en efectivo
        database.execSQL("CREATE TABLE IF NOT EXISTS cash_sales (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    amount REAL NOT NULL,\n    description TEXT,\n    timestamp INTEGER NOT NULL,\n    origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL',\n    id_firestore TEXT,\n    pendiente_subida INTEGER NOT NULL DEFAULT 0,\n    registrado_por TEXT,\n    client_uuid TEXT\n)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        database.getClass();
        // Both tables are first created if missing, with the full current column set; the ALTER
        // steps below add columns to tables created under an older version.
        database.execSQL("CREATE TABLE IF NOT EXISTS messages (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    sender_name TEXT,\n    amount TEXT,\n    security_code TEXT,\n    raw_text TEXT NOT NULL,\n    timestamp INTEGER NOT NULL,\n    origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL',\n    id_firestore TEXT,\n    pendiente_subida INTEGER NOT NULL DEFAULT 0,\n    wallet TEXT NOT NULL DEFAULT 'YAPE'\n)");
        database.execSQL("CREATE TABLE IF NOT EXISTS cash_sales (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    amount REAL NOT NULL,\n    description TEXT,\n    timestamp INTEGER NOT NULL,\n    origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL',\n    id_firestore TEXT,\n    pendiente_subida INTEGER NOT NULL DEFAULT 0,\n    registrado_por TEXT,\n    client_uuid TEXT\n)");
        // The branches are not exclusive: a version 3 file runs all three. Example: oldVersion 4
        // skips this block and runs the branches for below 5 and below 6.
        if (oldVersion < 4) {
            database.execSQL("ALTER TABLE messages ADD COLUMN origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL'");
            database.execSQL("ALTER TABLE messages ADD COLUMN id_firestore TEXT");
            database.execSQL("ALTER TABLE messages ADD COLUMN pendiente_subida INTEGER NOT NULL DEFAULT 0");
        }
        if (oldVersion < 5) {
            database.execSQL("ALTER TABLE cash_sales ADD COLUMN origen_dispositivo TEXT NOT NULL DEFAULT 'LOCAL'");
            database.execSQL("ALTER TABLE cash_sales ADD COLUMN id_firestore TEXT");
            database.execSQL("ALTER TABLE cash_sales ADD COLUMN pendiente_subida INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE cash_sales ADD COLUMN registrado_por TEXT");
            database.execSQL("ALTER TABLE cash_sales ADD COLUMN client_uuid TEXT");

            // Marca las ventas existentes como pendientes de subida con un client_uuid nuevo
            final SharedPreferences prefs = this.appContext.getSharedPreferences("yape_note_prefs", Context.MODE_PRIVATE);
            prefs.getClass();
            // The stored device role may be absent; in that case registrado_por stays NULL on
            // migrated rows.
            final DeviceRole deviceRole = MultiFactory.readDeviceRole(prefs);
            // Each existing cash_sales row gets its own fresh random UUID and is marked
            // pendiente_subida = 1.
            final Cursor query = database.query("cash_sales", new String[] { "id" }, null, null, null, null, null);
            try {
                final int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                while (query.moveToNext()) {
                    final long id = query.getLong(columnIndexOrThrow);
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("client_uuid", UUID.randomUUID().toString());
                    contentValues.put("pendiente_subida", 1);
                    if (deviceRole != null) {
                        contentValues.put("registrado_por", deviceRole.id);
                    }
                    // Each row is updated by its id, with the id passed as a string argument.
                    database.update("cash_sales", contentValues, "id = ?", new String[] { String.valueOf(id) });
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    ResourceCloser.closeFinally(query, e);
                }
            }
            query.close();
        }
        if (oldVersion < 6) {
            // Existing messages rows take the column default for wallet.
            database.execSQL("ALTER TABLE messages ADD COLUMN wallet TEXT NOT NULL DEFAULT 'YAPE'");
        }
    }

    public final long insertCashSale(final double amount, final String description, final long timestamp, final DeviceOrigin origin, final String firestoreId, final boolean pendingUpload, final DeviceRole deviceRole, final String clientUuid) {
        // origin must not be null: getClass() throws before any value is built.
        origin.getClass();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("amount", amount);
        contentValues.put("description", description);
        contentValues.put("timestamp", timestamp);
        contentValues.put("origen_dispositivo", origin.id);
        contentValues.put("id_firestore", firestoreId);
        int pending;
        if (pendingUpload) {
            pending = 1;
        }
        else {
            pending = 0;
        }
        // The flag is stored as 1 or 0; readCashSale treats only 1 as true.
        contentValues.put("pendiente_subida", pending);
        String registeredBy;
        if (deviceRole == null) {
            registeredBy = null;
        }
        else {
            registeredBy = deviceRole.id;
        }
        // A null role stores NULL; readCashSale turns the stored id back into a role with
        // findRoleByName.
        contentValues.put("registrado_por", registeredBy);
        contentValues.put("client_uuid", clientUuid);
        // The block's result comes back as an Object and is unboxed through Number to a long.
        return ((Number) this.runWithWritableDatabase(new InsertOperation(contentValues, 1))).longValue();
    }

    public final long insertMessage(final String rawText, final String senderName, final String amount, final String securityCode, final long timestamp, final DeviceOrigin origin, final String firestoreId, final boolean pendingUpload, final PaymentSource paymentSource) {
        // rawText, origin and paymentSource are required and throw on null; senderName, amount,
        // securityCode and firestoreId may be null.
        rawText.getClass();
        origin.getClass();
        paymentSource.getClass();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("sender_name", senderName);
        contentValues.put("amount", amount);
        contentValues.put("security_code", securityCode);
        contentValues.put("raw_text", rawText);
        contentValues.put("timestamp", timestamp);
        contentValues.put("origen_dispositivo", origin.id);
        contentValues.put("id_firestore", firestoreId);
        int pending;
        if (pendingUpload) {
            pending = 1;
        }
        else {
            pending = 0;
        }
        contentValues.put("pendiente_subida", pending);
        // wallet stores the payment source's id; readMessage maps it back with findSourceByName.
        contentValues.put("wallet", paymentSource.id);
        return ((Number) this.runWithWritableDatabase(new InsertOperation(contentValues, 0))).longValue();
    }

    public static CashSale readCashSale(final Cursor cursor) {
        // Reads the cursor's current row, so the caller must position the cursor first. Every
        // listed column must be present, or getColumnIndexOrThrow throws.
        final int idColumn = cursor.getColumnIndexOrThrow("id");
        final int amountColumn = cursor.getColumnIndexOrThrow("amount");
        final int descriptionColumn = cursor.getColumnIndexOrThrow("description");
        final int timestampColumn = cursor.getColumnIndexOrThrow("timestamp");
        final int originColumn = cursor.getColumnIndexOrThrow("origen_dispositivo");
        final int firestoreIdColumn = cursor.getColumnIndexOrThrow("id_firestore");
        final int pendingColumn = cursor.getColumnIndexOrThrow("pendiente_subida");
        final int registeredByColumn = cursor.getColumnIndexOrThrow("registrado_por");
        final int clientUuidColumn = cursor.getColumnIndexOrThrow("client_uuid");
        final long id = cursor.getLong(idColumn);
        final double amount = cursor.getDouble(amountColumn);
        String description;
        if (cursor.isNull(descriptionColumn)) {
            description = null;
        }
        else {
            description = cursor.getString(descriptionColumn);
        }
        final long timestamp = cursor.getLong(timestampColumn);
        String registeredBy;
        if (cursor.isNull(registeredByColumn)) {
            registeredBy = null;
        }
        else {
            registeredBy = cursor.getString(registeredByColumn);
        }

        final DeviceRole registeredByRole = MultiFactory.findRoleByName(registeredBy);
        final String originName = cursor.getString(originColumn);
        // origen_dispositivo is read without a null check, relying on the NOT NULL column with
        // default 'LOCAL'.
        final DeviceOrigin origin = OriginLookup.fromName(originName);
        String firestoreId;
        if (cursor.isNull(firestoreIdColumn)) {
            firestoreId = null;
        }
        else {
            firestoreId = cursor.getString(firestoreIdColumn);
        }
        // pendiente_subida is true only when it equals 1. client_uuid is NULL for rows inserted
        // without one.
        return new CashSale(id, amount, description, timestamp, registeredByRole, origin, firestoreId, cursor.getInt(pendingColumn) == 1, (cursor.isNull(clientUuidColumn) ? null : cursor.getString(clientUuidColumn)));
    }

    public static NotificationRecord readMessage(final Cursor cursor) {
        final int idColumn = cursor.getColumnIndexOrThrow("id");
        final int senderNameColumn = cursor.getColumnIndexOrThrow("sender_name");
        final int amountColumn = cursor.getColumnIndexOrThrow("amount");
        final int securityCodeColumn = cursor.getColumnIndexOrThrow("security_code");
        final int rawTextColumn = cursor.getColumnIndexOrThrow("raw_text");
        final int timestampColumn = cursor.getColumnIndexOrThrow("timestamp");
        final int originColumn = cursor.getColumnIndexOrThrow("origen_dispositivo");
        final int firestoreIdColumn = cursor.getColumnIndexOrThrow("id_firestore");
        final int pendingColumn = cursor.getColumnIndexOrThrow("pendiente_subida");
        final int walletColumn = cursor.getColumnIndexOrThrow("wallet");
        final long id = cursor.getLong(idColumn);
        String senderName;
        if (cursor.isNull(senderNameColumn)) {
            senderName = null;
        }
        else {
            senderName = cursor.getString(senderNameColumn);
        }
        String amount;
        if (cursor.isNull(amountColumn)) {
            amount = null;
        }
        else {
            amount = cursor.getString(amountColumn);
        }
        String securityCode;
        if (cursor.isNull(securityCodeColumn)) {
            securityCode = null;
        }
        else {
            securityCode = cursor.getString(securityCodeColumn);
        }
        // raw_text is NOT NULL in the schema; getClass() throws if a null is returned anyway.
        final String rawText = cursor.getString(rawTextColumn);
        rawText.getClass();
        final long timestamp = cursor.getLong(timestampColumn);
        final String originName = cursor.getString(originColumn);
        final DeviceOrigin origin = OriginLookup.fromName(originName);
        String firestoreId;
        if (cursor.isNull(firestoreIdColumn)) {
            firestoreId = null;
        }
        else {
            firestoreId = cursor.getString(firestoreIdColumn);
        }
        final boolean pending = cursor.getInt(pendingColumn) == 1;
        final String walletName = cursor.getString(walletColumn);
        // The wallet text is resolved to a payment source by name, the reverse of the id that
        // insertMessage stores.
        return new NotificationRecord(id, senderName, amount, securityCode, rawText, timestamp, origin, firestoreId, pending, MultiFactory.findSourceByName(walletName));
    }
}
