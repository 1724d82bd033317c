/*
 * Sets up the screen in onCreate and then fills it through refreshData: loadPage lists stored
 * messages in pages, and refreshPeriod draws the chosen period's bars and total from messages and
 * cash sales. Other classes drive it through its public fields and methods; DateFilterMenuListener
 * sets dateFilter and calls loadPage, and BackupRestoreListener calls refreshData after a restore.
 * The database is opened in onCreate and closed in onDestroy, so every query runs between those
 * two calls.
 */
package com.zalnomex.tintinpago;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.BarChartEntry;
import unnamed.MultiFactory;
import unnamed.NotificationRecord;
import unnamed.PeriodType;
import unnamed.RangePair;
import unnamed.TimedAmount;
import unnamed.YapeNoteDatabase;

/**
 * Main screen, opened once the device is activated: the payments list, the period stats and the
 * other actions, each button handled by ActionClickListener with its code.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Rows per query of loadPage; a page that comes back this full is taken as a sign that more
     * rows may follow.
     */
    public static final int PAGE_SIZE = 20;
    /** The views of codes 0 to 16 of ActionClickListener, in code order. */
    public static final int[] ACTION_VIEWS = {R.id.textDigitalDateFilter, R.id.buttonLoadMore, R.id.buttonRefresh,
            R.id.buttonCashSale, R.id.buttonVerPagos, R.id.buttonDia, R.id.buttonSemana, R.id.buttonMes,
            R.id.buttonPrevPeriod, R.id.buttonNextPeriod, R.id.buttonReport, R.id.buttonTestVoice,
            R.id.buttonNotificationAccess, R.id.buttonRelease, R.id.buttonBackup, R.id.buttonRestore, R.id.buttonTerms};
    /**
     * Bar labels for a week period, taken in order by bar index, so the first bar gets "Lu".
     */
    public static final String[] WEEK_DAYS = {"Lu", "Ma", "Mi", "Ju", "Vi", "Sá", "Do"};

    public SharedPreferences prefs;
    public YapeNoteDatabase database;
    public TextView textDigitalDateFilter;
    public LinearLayout paymentsList;
    public BottomNavigationView bottomNav;
    public BarChartView barChart;
    public TextView textPeriodTotal;
    public TextView textSelectedBar;
    public TextToSpeech tts;
    /**
     * True only while loadPage runs; it is cleared at the end of that method.
     */
    public boolean isLoading;
    /**
     * Set by loadPage when the last page was full; with exactly 20 rows left, the next load
     * returns none and clears it.
     */
    public boolean hasMorePages;
    /** Rows of the payments list loaded so far, the offset of the next page. */
    public int loadedCount;
    /** The chosen item of digital_date_filter_menu. */
    public int dateFilter = R.id.filtro_todo;
    /**
     * Together with periodOffset, this picks the range that refreshPeriod reads; selectPeriod
     * resets the offset to 0 whenever the type changes.
     */
    public PeriodType periodType = PeriodType.DIA;
    /** 0 is the current period, -1 the one before. */
    public int periodOffset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("yape_note_prefs", MODE_PRIVATE);
        database = new YapeNoteDatabase(this);
        textDigitalDateFilter = findViewById(R.id.textDigitalDateFilter);
        paymentsList = findViewById(R.id.paymentsList);
        textPeriodTotal = findViewById(R.id.textPeriodTotal);
        textSelectedBar = findViewById(R.id.textSelectedBar);
        barChart = findViewById(R.id.barChart);
        // The text set here stays until refreshPeriod clears it when new bars are drawn.
        barChart.setOnBarClick(entry -> textSelectedBar.setText(getString(R.string.barra_seleccionada, entry.axisLabel, entry.valueLabel)));
        bottomNav = findViewById(R.id.bottomNav);
        // Exactly one of the three sections is left visible, the one matching the chosen item; any
        // other item id hides all three.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            findViewById(R.id.sectionPagos).setVisibility(id == R.id.nav_yape ? View.VISIBLE : View.GONE);
            findViewById(R.id.sectionResumen).setVisibility(id == R.id.nav_resumen ? View.VISIBLE : View.GONE);
            findViewById(R.id.sectionMas).setVisibility(id == R.id.nav_mas ? View.VISIBLE : View.GONE);
            return true;
        });
        // The loop index is the listener's code, so each view's position in ACTION_VIEWS must
        // match the code ActionClickListener expects for it.
        for (int code = 0; code < ACTION_VIEWS.length; code++) {
            findViewById(ACTION_VIEWS[code]).setOnClickListener(new ActionClickListener(this, code));
        }
        refreshData();
    }

    /** Start of the date filter: today, the last 7 days, this month, or 0 for everything. */
    public long filterStart() {
        long today = MultiFactory.startOfDay(System.currentTimeMillis());
        if (dateFilter == R.id.filtro_hoy) return today;
        // Moved back 6 days rather than 7, because today itself is one of the seven days.
        if (dateFilter == R.id.filtro_7_dias) return MultiFactory.addDays(-6, today);
        if (dateFilter == R.id.filtro_mes) return (Long) MultiFactory.periodRange(PeriodType.MES, 0).first;
        return 0;
    }

    /** Reads the next page of messages, newest first, within the date filter; reset starts over. */
    public void loadPage(boolean reset) {
        isLoading = true;
        if (reset) {
            paymentsList.removeAllViews();
            loadedCount = 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
        int count = 0;
        // The id tiebreak keeps rows with equal timestamps in a fixed order, so OFFSET paging
        // neither repeats nor skips them. The limit "loadedCount,PAGE_SIZE" is SQLite's
        // offset,count form; with loadedCount 40 it returns rows 41 to 60.
        try (Cursor cursor = database.getReadableDatabase().query("messages", null, "timestamp >= ?",
                new String[] {String.valueOf(filterStart())}, null, null, "timestamp DESC, id DESC", loadedCount + "," + PAGE_SIZE)) {
            while (cursor.moveToNext()) {
                NotificationRecord record = YapeNoteDatabase.readMessage(cursor);
                TextView row = new TextView(this);
                row.setPadding(8, 16, 8, 16);
                // The first line shows the time, the source and, when present, the amount; the
                // second shows the sender, or the raw notification text when no sender was parsed.
                row.setText(sdf.format(record.timestamp) + "  " + record.source.label + (record.amount != null ? "  S/ " + record.amount : "")
                        + "\n" + (record.senderName != null ? record.senderName : record.rawText));
                paymentsList.addView(row);
                count++;
            }
        }
        // Advances by the rows actually read, so the next call continues right after them even if
        // the page was short.
        loadedCount += count;
        hasMorePages = count == PAGE_SIZE;
        isLoading = false;
    }

    public void refreshData() {
        loadPage(true);
        refreshPeriod();
    }

    public void selectPeriod(PeriodType type) {
        periodType = type;
        periodOffset = 0;
        refreshPeriod();
    }

    /** Total and bars (hours of the day, days of the week or of the month) of the chosen period. */
    public void refreshPeriod() {
        RangePair range = MultiFactory.periodRange(periodType, periodOffset);
        // The range is the half-open interval [start, end), matching the >= and < in both queries
        // below.
        long start = (Long) range.first;
        long end = (Long) range.second;
        String[] args = {String.valueOf(start), String.valueOf(end)};
        ArrayList amounts = new ArrayList();
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT amount, timestamp FROM messages WHERE timestamp >= ? AND timestamp < ?", args)) {
            while (c.moveToNext()) {
                // Thousand separators are dropped before parsing, so "1,250.50" becomes 1250.5. A
                // NULL amount becomes "", which parseDouble rejects, so that row is skipped.
                String amount = c.isNull(0) ? "" : c.getString(0).replace(",", "");
                try {
                    amounts.add(new TimedAmount(Double.parseDouble(amount), c.getLong(1)));
                } catch (NumberFormatException notANumber) {
                    // an amount that is missing or not a number adds nothing
                }
            }
        }
        // Cash sales store their amount as a number, so they are read directly without the parsing
        // step that messages need.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT amount, timestamp FROM cash_sales WHERE timestamp >= ? AND timestamp < ?", args)) {
            while (c.moveToNext()) amounts.add(new TimedAmount(c.getDouble(0), c.getLong(1)));
        }
        List<BarChartEntry> bars = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        int color = getColor(R.color.logo_yape_color);
        // A day period steps by hour and a week or month period by day. Each bar sums amounts in
        // [from, next step), with the last step clipped at end so no bar reaches past the range.
        while (cal.getTimeInMillis() < end) {
            long from = cal.getTimeInMillis();
            String label = periodType == PeriodType.DIA ? String.valueOf(cal.get(Calendar.HOUR_OF_DAY))
                    : periodType == PeriodType.SEMANA ? WEEK_DAYS[bars.size()] : String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
            cal.add(periodType == PeriodType.DIA ? Calendar.HOUR_OF_DAY : Calendar.DAY_OF_MONTH, 1);
            double value = MultiFactory.sumInRange(amounts, from, Math.min(cal.getTimeInMillis(), end));
            bars.add(new BarChartEntry(label, value, String.format(Locale.US, "%.2f", value), color));
        }
        // The previous selection is cleared because it described bars that are no longer drawn.
        barChart.setData(bars);
        textSelectedBar.setText(null);
        String from = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(start);
        // The total is summed over the whole range, so it equals the sum of the bars.
        textPeriodTotal.setText(getString(R.string.periodo_total, from,
                String.format(Locale.US, "%.2f", MultiFactory.sumInRange(amounts, start, end))));
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Shown in place of the version when the package info cannot be read.
            return "sin dato";
        }
    }

    @Override
    public void onDestroy() {
        // tts is only assigned outside this class and may still be null, so it is shut down only
        // when it was created.
        if (tts != null) tts.shutdown();
        database.close();
        super.onDestroy();
    }
}
