/*
 * Tests the notification listener service: which posted notifications become stored payments, how
 * they are parsed, uploaded and spoken, what connecting does, and how pending rows upload when the
 * network returns. Notifications carry only an android.text extra and are passed straight to
 * onNotificationPosted. Stored rows are read back through the service's repository, ordered by id.
 * Upload and licence results arrive on the main looper, which await idles until a condition holds.
 */
package com.zalnomex.tintinpago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Predicate;

import unnamed.CashSale;
import unnamed.DeviceOrigin;
import unnamed.DeviceRole;
import unnamed.NotificationRecord;
import unnamed.PaymentSource;
import unnamed.YapeNoteDatabase;

@RunWith(RobolectricTestRunner.class)
public class YapeNotificationListenerServiceTest {
    /**
     * Package name under which the service accepts Yape notifications.
     */
    static final String YAPE = "com.bcp.innovacxion.yapeapp";
    /**
     * Must parse to name JUAN P., amount 25.50 and security code 123.
     */
    static final String YAPE_TEXT = "Yape! JUAN P. te envió un pago por S/ 25.50. El cód. de seguridad es: 123";
    SharedPreferences prefs;
    ServiceController<YapeNotificationListenerService> controller;
    YapeNotificationListenerService service;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("yape_note_prefs", 0);
    }

    void create() {
        controller = Robolectric.buildService(YapeNotificationListenerService.class).create();
        service = controller.get();
    }

    void post(String pkg, String text) {
        Notification n = new Notification();
        // Only the text extra is set; the service must work from the notification body alone.
        n.extras.putCharSequence("android.text", text);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    <T> List<T> rows(String table, Function<Cursor, T> read) {
        List<T> out = new ArrayList<>();
        // Ordering by id returns rows in insertion order.
        try (Cursor c = service.getRepository().getReadableDatabase().query(table, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                out.add(read.apply(c));
            }
        }
        return out;
    }

    List<NotificationRecord> messages() {
        return rows("messages", YapeNoteDatabase::readMessage);
    }

    NotificationRecord find(Predicate<NotificationRecord> which) {
        return messages().stream().filter(which).findFirst().get();
    }

    /** Runs main-looper work (Task listeners) until done, for at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static Map doc(String collection, String bid, String id) {
        // Reads the uploaded document stored under the key collection/business id/document id.
        return FirebaseFirestore.b().documents.get(collection + "/" + bid + "/" + id);
    }

    @Test
    public void capturesPaymentsStoresAndUploadsThemAndIgnoresTheRest() throws Exception {
        // The principal role with a business id makes stored payments upload under neg1.
        prefs.edit().putString("device_role", "principal").putString("negocio_id_local", "neg1").commit();
        create();
        // A full Yape text, a Plin-style text from another banking package, and a Yape text with
        // nothing before the sending phrase. All three are stored, but only the two parsed rows
        // get a document id.
        post(YAPE, YAPE_TEXT);
        post("pe.com.interbank.mobilebanking", "MARIA L* te ha plineado S/ 10.00");
        post(YAPE, "Te envió un pago por S/ 10");
        await(() -> messages().stream().filter(r -> r.firestoreId != null).count() == 2 && messages().size() == 3);
        NotificationRecord yape = find(r -> r.source == PaymentSource.YAPE && r.senderName != null);
        NotificationRecord plin = find(r -> r.source == PaymentSource.PLIN);
        assertEquals("JUAN P.|25.50|123", yape.senderName + "|" + yape.amount + "|" + yape.securityCode);
        // For Plin, the trailing asterisk is dropped from the name, 10.00 is kept and there is no
        // security code.
        assertEquals("MARIA L|10.00|null|PLIN", plin.senderName + "|" + plin.amount + "|" + plin.securityCode + "|" + plin.source);
        assertFalse(yape.pendingUpload || plin.pendingUpload);
        // The uploaded document holds the amount as the same string and the name under Spanish
        // keys.
        assertEquals("25.50", doc("pagos", "neg1", yape.firestoreId).get("monto"));
        assertEquals("JUAN P.", doc("pagos", "neg1", yape.firestoreId).get("nombre"));
        NotificationRecord failed = find(r -> r.senderName == null);
        assertEquals("Te envió un pago por S/ 10", failed.rawText);
        assertNull(failed.senderName);
        // The unparsed row is not left pending upload, so network retries never pick it up.
        assertFalse(failed.pendingUpload);

        // Six more posts must each be dropped, leaving the count at 3. They are: a non-payment
        // package, a Yape text without a payment, a Plin text with plin disabled, a post while
        // paused, a post with role satelite, and a post with the licence invalid.
        post("com.whatsapp", YAPE_TEXT);
        post(YAPE, "Tienes una nueva promoción");
        prefs.edit().putBoolean("plin_enabled", false).commit();
        post("com.bbva.nxt_peru", "MARIA L* te ha plineado S/ 10.00");
        prefs.edit().putBoolean("app_paused", true).commit();
        post(YAPE, YAPE_TEXT);
        prefs.edit().putBoolean("app_paused", false).putString("device_role", "satelite").commit();
        post(YAPE, YAPE_TEXT);
        prefs.edit().putString("device_role", "principal").commit();
        service.licenseValid = false;
        post(YAPE, YAPE_TEXT);
        // The pause gives any asynchronous insert time to land before the count is checked.
        Thread.sleep(300);
        assertEquals(3, messages().size());
    }

    @Test
    public void speaksPaymentOnceTtsIsReadyAndNotWhenVoiceIsOff() throws Exception {
        create();
        // Before TTS has initialised, the phrase waits in pendingSpeech. The name is title-cased
        // and 25.50 is read as words for soles and céntimos.
        post(YAPE, YAPE_TEXT);
        String said = "Yape recibido de Juan P. por veinticinco soles con cincuenta céntimos";
        assertEquals(List.of(said), service.pendingSpeech);
        TextToSpeech tts = service.tts;
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
        // Init success flushes the queue: the phrase is spoken once and pendingSpeech empties.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(List.of(said), shadowOf(tts).getSpokenTextList());
        assertTrue(service.pendingSpeech.isEmpty());

        // With voice off, the next payment is still stored (two messages) but not spoken, so the
        // spoken list stays at one.
        prefs.edit().putBoolean("voice_enabled", false).commit();
        post("com.bbva.nxt_peru", "Recibiste S/ 10 de MARIA L*");
        assertEquals(1, shadowOf(tts).getSpokenTextList().size());
        await(() -> messages().size() == 2);
    }

    @Test
    public void connectingGoesForegroundSignsInAndLicenceIsRefused() throws Exception {
        prefs.edit().putString("license_code", "ABC-123").commit();
        create();
        // A freshly created service counts the licence as valid until a check comes back.
        assertTrue(service.licenseValid);
        // Connecting starts the licence check, which refuses ABC-123, and puts the service in the
        // foreground.
        service.onListenerConnected();
        await(() -> !service.licenseValid);
        assertNotNull(FirebaseAuth.getInstance().d());
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        // The foreground notification uses the yape_note_foreground channel, shows the
        // active-service text and is ongoing.
        assertNotNull(nm.getNotificationChannel("yape_note_foreground"));
        Notification fg = shadowOf(service).getLastForegroundNotification();
        assertEquals(service.getString(R.string.notificacion_servicio_activo),
                fg.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((fg.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void networkBackUploadsPendingRowsAndDestroyUnregisters() throws Exception {
        prefs.edit().putString("device_role", "principal").putString("negocio_id_local", "neg4").commit();
        create();
        YapeNoteDatabase db = service.getRepository();
        // Both rows are inserted already marked pending upload, with no document id.
        db.insertMessage("raw", "ANA", "5.00", null, 1L, DeviceOrigin.LOCAL, null, true, PaymentSource.PLIN);
        db.insertCashSale(12.5, "gaseosa", 2L, DeviceOrigin.LOCAL, null, true, DeviceRole.PRINCIPAL, "uuid-1");
        ConnectivityManager cm = service.getSystemService(ConnectivityManager.class);
        // Every registered network callback is told a network is available, and that must upload
        // the pending rows.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(ShadowNetwork.newInstance(1));
        }
        await(() -> messages().get(0).firestoreId != null
                && rows("cash_sales", YapeNoteDatabase::readCashSale).get(0).firestoreId != null);
        NotificationRecord message = messages().get(0);
        CashSale sale = rows("cash_sales", YapeNoteDatabase::readCashSale).get(0);
        assertFalse(message.pendingUpload || sale.pendingUpload);
        // The Plin row uploads with origen plin, and the cash sale goes to ventas_efectivo with a
        // numeric amount and its client UUID.
        assertEquals("plin", doc("pagos", "neg4", message.firestoreId).get("origen"));
        assertEquals(12.5, doc("ventas_efectivo", "neg4", sale.firestoreId).get("monto"));
        assertEquals("uuid-1", doc("ventas_efectivo", "neg4", sale.firestoreId).get("client_uuid"));

        // Changing the stored licence code must make the service check again and refuse XYZ.
        prefs.edit().putString("license_code", "XYZ").commit();
        await(() -> !service.licenseValid);

        TextToSpeech tts = service.tts;
        // Destroying must unregister the network callback and shut the TextToSpeech engine down.
        controller.destroy();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertTrue(shadowOf(tts).isShutdown());
    }
}
