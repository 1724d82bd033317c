/*
 * Exercises the main screen of an activated principal device: the paged payments list with refresh
 * and date filter, the cash-sale dialog, period totals and the bar chart. It also covers bottom
 * navigation, the report, voice, settings and terms buttons, device release, and database backup
 * and restore. Each test starts from preferences holding licence code ABC, role principal and a
 * local business id. Rows are written through the test's own YapeNoteDatabase handle, before or
 * during the run. Clicks and dialog buttons are followed by idling the main looper so that posted
 * work has finished before anything is asserted.
 */
package com.zalnomex.tintinpago;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.BarChartEntry;
import unnamed.CashSale;
import unnamed.DeviceOrigin;
import unnamed.DeviceRole;
import unnamed.MultiFactory;
import unnamed.PaymentSource;
import unnamed.YapeNoteDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;
    SharedPreferences prefs;
    YapeNoteDatabase db;
    /**
     * Treated as the start of the current day: rows stamped a few seconds after it must count as
     * today under the today filter.
     */
    long today = MultiFactory.startOfDay(System.currentTimeMillis());

    @Before
    public void activatedDevice() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("yape_note_prefs", 0);
        // commit rather than apply, so the values are stored before the activity reads them.
        prefs.edit().putBoolean("license_activated", true).putString("license_code", "ABC")
                .putString("device_role", "principal").putString("negocio_id_local", "n1").commit();
        db = new YapeNoteDatabase(app);
    }

    void message(String name, String amount, long ts) {
        // Stores a local Yape row with a sender and an amount but no security code, not pending
        // upload.
        db.insertMessage("Te yapeó " + name, name, amount, null, ts, DeviceOrigin.LOCAL, null, false, PaymentSource.YAPE);
        db.close(); // so a backup copies the whole file
    }

    MainActivity start() {
        // setup() runs the activity to resumed, so the list and totals reflect the rows inserted
        // before this call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets handlers that post to the main looper finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String row(MainActivity a, int i) {
        // Each list child must be a TextView holding one payment row.
        return ((android.widget.TextView) a.paymentsList.getChildAt(i)).getText().toString();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void positive() {
        // The positive button is clicked directly, and the idle lets its posted work complete.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void paymentsListLoadsMoreRefreshesAndFilters() {
        // Twenty-two rows today, one second apart, plus three rows ten days back: 25 in all.
        for (int i = 0; i < 22; i++) message("Pagador " + i, "1.00", today + i * 1000);
        for (int i = 0; i < 3; i++) message("Antiguo " + i, "1.00", MultiFactory.addDays(-10, today));
        MainActivity a = start();
        // The first page holds 20 rows, newest first, so row 0 is payer 21, which has the highest
        // timestamp.
        assertEquals(20, a.paymentsList.getChildCount());
        assertTrue(row(a, 0).contains("Pagador 21"));
        click(a, R.id.buttonLoadMore);
        // Loading more adds the last 5 rows (20 + 5 = 25) and clears hasMorePages, so a further
        // click adds nothing.
        assertEquals(25, a.paymentsList.getChildCount());
        assertFalse(a.hasMorePages);
        click(a, R.id.buttonLoadMore);
        assertEquals(25, a.paymentsList.getChildCount());

        message("Nuevo", "3.00", today + 30_000);
        // Refresh goes back to a single page of 20, with the row stamped 30 s into today on top.
        click(a, R.id.buttonRefresh);
        assertEquals(20, a.paymentsList.getChildCount());
        assertTrue(row(a, 0).contains("Nuevo"));

        click(a, R.id.textDigitalDateFilter);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the today item, just as a tap on that item
        // would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.filtro_hoy));
        assertEquals("Hoy", a.textDigitalDateFilter.getText().toString());
        click(a, R.id.buttonLoadMore);
        // Under the today filter the three old rows drop out, so loading more stops at the 22 rows
        // from today plus the new one, which is 23.
        assertEquals(23, a.paymentsList.getChildCount());

        // A row stored with a null name and amount must still list without the word null, ending
        // with the source label and then the raw text on its own line.
        db.insertMessage("Yape! *** ** te envió un pago por S/ 35", null, null, null, today + 40_000, DeviceOrigin.LOCAL, null, false, PaymentSource.YAPE);
        click(a, R.id.buttonRefresh);
        assertFalse(row(a, 0).contains("null"));
        assertTrue(row(a, 0).endsWith("Yape\nYape! *** ** te envió un pago por S/ 35"));
    }

    @Test
    public void cashSaleDialogTypesAmountAndSaves() {
        MainActivity a = start();
        // Two passes through the dialog: 1.25 is saved, while 0.00 is confirmed but must not
        // create a row, so the count stays at 1.
        for (String typed : new String[] {"1.25", "0.00"}) {
            click(a, R.id.buttonCashSale);
            AlertDialog d = dialog();
            EditText amount = d.findViewById(R.id.editAmount);
            assertEquals("0.00", amount.getText().toString());
            // The field starts at 0.00 and is fed digits like a till: the dot and any leading
            // zeros are removed first. So 1.25 types 1, 2, 5 and the field reads 1.25, while 0.00
            // types nothing and the field keeps 0.00.
            for (char c : typed.replace(".", "").replaceFirst("^0+", "").toCharArray()) amount.append(String.valueOf(c));
            assertEquals(typed, amount.getText().toString());
            ((EditText) d.findViewById(R.id.editDescription)).setText("Gaseosa");
            positive();
        }
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT * FROM cash_sales", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // readCashSale maps the cursor's current row. The sale must be local, registered by
            // the principal role taken from the preferences, queued for upload and given a client
            // UUID.
            CashSale sale = YapeNoteDatabase.readCashSale(c);
            assertEquals(1.25, sale.amount, 0);
            assertEquals(DeviceOrigin.LOCAL, sale.origin);
            assertEquals(DeviceRole.PRINCIPAL, sale.registeredBy);
            assertTrue(sale.pendingUpload);
            assertNotNull(sale.clientUuid);
        }
        // The period total must include the new cash sale straight away.
        assertTrue(a.textPeriodTotal.getText().toString().endsWith("S/ 1.25"));
    }

    @Test
    public void periodStatsMoveBackNeverPastNowAndShowTappedBar() {
        // The thousands separator in 1,012.50 is accepted, and the total must show 1012.50.
        message("Hoy", "1,012.50", today + 3_600_000);
        message("Ayer", "7", MultiFactory.addDays(-1, today) + 60_000);
        MainActivity a = start();
        assertTrue(a.textPeriodTotal.getText().toString().endsWith("S/ 1012.50"));
        // Next from the current period does nothing, and the offset stays 0: the view never moves
        // past now.
        click(a, R.id.buttonNextPeriod);
        assertEquals(0, a.periodOffset);
        // One step back gives offset -1, the period holding only the row for 7, which is shown as
        // 7.00.
        click(a, R.id.buttonPrevPeriod);
        assertEquals(-1, a.periodOffset);
        assertTrue(a.textPeriodTotal.getText().toString().endsWith("S/ 7.00"));
        click(a, R.id.buttonNextPeriod);
        assertEquals(0, a.periodOffset);

        BarChartView chart = a.barChart;
        int hit = -1;
        // Finds the index of today's bar, the one whose value is 1012.5.
        for (int i = 0; i < chart.data.size(); i++) if (chart.data.get(i).value == 1012.5) hit = i;
        // The width allows a 10 px slot per bar after a 64 px offset, and the touch at 64 + 10 *
        // hit + 5 lands in the middle of the target slot. For example, if hit is 3, x is 99.
        chart.layout(0, 0, 64 + 10 * chart.data.size(), 300);
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 64 + 10 * hit + 5, 100, 0));
        BarChartEntry bar = chart.data.get(hit);
        // Touching a bar must show its axis label and amount in the selection text.
        assertEquals(bar.axisLabel + ": S/ 1012.50", a.textSelectedBar.getText().toString());

        // The week view must start with Lu and have 7 bars. The month view has one bar per day of
        // the current month, for example 30 in a 30-day month.
        click(a, R.id.buttonSemana);
        assertEquals("Lu", chart.data.get(0).axisLabel);
        assertEquals(7, chart.data.size());
        click(a, R.id.buttonMes);
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), chart.data.size());
    }

    @Test
    public void bottomNavSwitchesSectionsAndCode4ShowsPayments() {
        MainActivity a = start();
        // Selecting the summary tab shows its section and hides payments, and its see-payments
        // button must switch back to the Yape tab.
        a.bottomNav.setSelectedItemId(R.id.nav_resumen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sectionResumen).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sectionPagos).getVisibility());
        click(a, R.id.buttonVerPagos);
        assertEquals(R.id.nav_yape, a.bottomNav.getSelectedItemId());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sectionPagos).getVisibility());
    }

    @Test
    public void reportProblemVoiceAndNotificationAccess() {
        MainActivity a = start();
        click(a, R.id.buttonReport);
        assertTrue(dialog().isShowing());
        // With no mail app registered, confirming the report dialog opens a wa.me link.
        positive();
        assertEquals(Uri.parse("https://wa.me/51000000000"), shadowOf(a).getNextStartedActivity().getData());

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.applicationInfo = app.getApplicationInfo();
        mail.activityInfo.name = "Mail";
        // Registers an activity for mailto SENDTO so that a mail client resolves. The report then
        // goes by mail with no dialog, and its body names the role and the licence code from the
        // preferences.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        click(a, R.id.buttonReport);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        String body = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Rol: PRINCIPAL") && body.contains("Código de licencia: ABC"));

        click(a, R.id.buttonTestVoice);
        // The first test-voice tap creates the TextToSpeech instance, and init success is
        // delivered by hand, setting Spanish (Peru). The second tap speaks the sample sentence.
        shadowOf(a.tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertEquals(new Locale("es", "PE"), shadowOf(a.tts).getCurrentLanguage());
        click(a, R.id.buttonTestVoice);
        assertTrue(shadowOf(a.tts).getLastSpokenText().startsWith("Yape recibido de Cliente de prueba por "));
        click(a, R.id.buttonNotificationAccess);
        // The notification access button opens the system notification listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        click(a, R.id.buttonTerms);
        assertEquals(TermsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void releaseDeviceClearsActivation() {
        MainActivity a = start();
        click(a, R.id.buttonRelease);
        // Confirming release must remove all four activation keys, open the activation screen and
        // finish this activity.
        positive();
        assertFalse(prefs.contains("license_activated") || prefs.contains("license_code")
                || prefs.contains("device_role") || prefs.contains("negocio_id_local"));
        assertEquals(LicenseActivationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backupThenRestoreNewestFirst() throws Exception {
        MainActivity a = start();
        click(a, R.id.buttonRestore);
        // With no backups yet, restore only shows a toast.
        assertEquals(a.getString(R.string.sin_backups_disponibles), ShadowToast.getTextOfLatestToast());

        message("Guardado", "5.00", today);
        click(a, R.id.buttonBackup);
        // Backup completes asynchronously, so this polls up to 100 times, 50 ms apart (about 5 s),
        // idling the looper until the success toast appears.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Copia guardada"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        File[] made = new File(app.getExternalFilesDir(null), "backups").listFiles();
        assertEquals(1, made.length);
        // Backup names carry an 8-digit date and a 6-digit time.
        assertTrue(made[0].getName().matches("yape_note_\\d{8}_\\d{6}\\.db"));
        // An empty file dated one day earlier is added, so the restore list has two entries whose
        // order can be checked.
        File older = new File(made[0].getParentFile(), "yape_note_20000101_000000.db");
        java.nio.file.Files.write(older.toPath(), new byte[0]);
        older.setLastModified(made[0].lastModified() - 86_400_000L);

        message("Después", "6.00", today);
        click(a, R.id.buttonRestore);
        android.widget.ListView list = dialog().getListView();
        // Both files are listed, newest first, each labelled with its modification time formatted
        // as dd/MM/yyyy HH:mm.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(made[0].lastModified()),
                list.getAdapter().getItem(0).toString());
        // Restoring the newest backup brings the database back to the moment of saving: only the
        // Guardado row remains, and the row written afterwards is gone.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.paymentsList.getChildCount());
        assertTrue(row(a, 0).contains("Guardado"));
    }
}
