/*
 * Robolectric tests of YapeNoteDatabase, the SQLite helper that keeps payment messages and cash
 * sales. The first test opens a fresh database, expects version 6 and reads every stored field
 * back through readMessage and readCashSale. The second test writes a version 3 file by hand with
 * the older, narrower tables and a stored device role. It then expects the helper to upgrade it to
 * version 6 and fill the newer fields of existing rows.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YapeNoteDatabaseTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails the test if the table is empty; callers close the cursor with try-with-resources.
     */
    Cursor first(YapeNoteDatabase db, String table) {
        Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void newInstallCreatesVersion6AndReadsRowsBack() {
        YapeNoteDatabase db = new YapeNoteDatabase(app);
        // Opening for writing runs the create step; version 6 is the current schema.
        assertEquals(6, db.getWritableDatabase().getVersion());
        db.insertMessage("Plin de Ana", "Ana", "8.00", null, 42L, DeviceOrigin.REMOTO, "f1", true, PaymentSource.PLIN);
        // Firestore id passed as null, read back below as "null" in the joined string.
        db.insertCashSale(3.5, "Pan", 43L, DeviceOrigin.LOCAL, null, true, DeviceRole.SATELITE, "u1");
        try (Cursor c = first(db, "messages")) {
            NotificationRecord m = YapeNoteDatabase.readMessage(c);
            // One joined string checks every read-back field in one assertion.
            assertEquals("Ana 8.00 42 REMOTO f1 true PLIN",
                    m.senderName + " " + m.amount + " " + m.timestamp + " " + m.origin + " " + m.firestoreId + " " + m.pendingUpload + " " + m.source);
        }
        try (Cursor c = first(db, "cash_sales")) {
            CashSale s = YapeNoteDatabase.readCashSale(c);
            assertEquals("3.5 Pan 43 LOCAL null true SATELITE u1",
                    s.amount + " " + s.description + " " + s.timestamp + " " + s.origin + " " + s.firestoreId + " " + s.pendingUpload + " " + s.registeredBy + " " + s.clientUuid);
        }
    }

    @Test
    public void version3DatabaseUpgradesAndMarksCashSalesForUpload() {
        // The upgrade is expected to take registeredBy for old cash sales from this stored role.
        app.getSharedPreferences("yape_note_prefs", 0).edit().putString("device_role", "principal").commit();
        // The database folder may not exist yet, and openOrCreateDatabase needs it.
        app.getDatabasePath("yape_note.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("yape_note.db"), null);
        // Version 3 tables lack the origin, upload, source, registrant and uuid columns.
        old.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, sender_name TEXT, amount TEXT,"
                + " security_code TEXT, raw_text TEXT NOT NULL, timestamp INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE cash_sales (id INTEGER PRIMARY KEY AUTOINCREMENT, amount REAL NOT NULL,"
                + " description TEXT, timestamp INTEGER NOT NULL)");
        old.execSQL("INSERT INTO messages (sender_name, amount, raw_text, timestamp) VALUES ('Luis', '2.00', 'Yape', 5)");
        old.execSQL("INSERT INTO cash_sales (amount, timestamp) VALUES (4.0, 6)");
        old.execSQL("INSERT INTO cash_sales (amount, timestamp) VALUES (9.0, 7)");
        // Set to 3 and closed, so the helper finds an older file and upgrades it on open.
        old.setVersion(3);
        old.close();

        YapeNoteDatabase db = new YapeNoteDatabase(app);
        assertEquals(6, db.getWritableDatabase().getVersion());
        try (Cursor c = first(db, "messages")) {
            NotificationRecord m = YapeNoteDatabase.readMessage(c);
            // Old messages read as LOCAL, not pending upload, and from YAPE.
            assertEquals("Luis LOCAL false YAPE", m.senderName + " " + m.origin + " " + m.pendingUpload + " " + m.source);
        }
        try (Cursor c = first(db, "cash_sales")) {
            CashSale a = YapeNoteDatabase.readCashSale(c);
            c.moveToNext();
            CashSale b = YapeNoteDatabase.readCashSale(c);
            // Both old cash sales are marked for upload, and each gets its own client uuid.
            assertTrue(a.pendingUpload && b.pendingUpload);
            assertEquals(DeviceRole.PRINCIPAL, a.registeredBy);
            assertNotNull(a.clientUuid);
            assertNotEquals(a.clientUuid, b.clientUuid);
        }
    }
}
