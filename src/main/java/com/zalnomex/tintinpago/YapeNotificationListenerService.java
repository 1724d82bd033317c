/*
 * Watches payment notifications from the Yape app and two banking apps, parses out the payer name,
 * amount and optional code, hands each one to a background save task and reads it aloud through
 * TextToSpeech. Settings in SharedPreferences gate the work: app_paused, per-source toggles,
 * voice_enabled, the business id negocio_id_local and the device role. The role decides which
 * Firestore sync and listener paths start. onCreate builds the speech engine and registers
 * preference and network callbacks, and onDestroy undoes them. onListenerConnected creates the
 * foreground notification and starts the sign-in flow. Speech requested before the engine is ready
 * waits in a list that onInit drains.
 */
package com.zalnomex.tintinpago;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.ListenerHandle;
import unnamed.FirestoreFactory;
import unnamed.DeviceRole;
import unnamed.NotificationBuilder;
import unnamed.FailureListener;
import unnamed.YapeNoteDatabase;
import unnamed.ListenerWrapper;
import unnamed.MultiFactory;
import unnamed.PlinPatterns;
import unnamed.AmountFormatter;
import unnamed.PatternHolder;
import unnamed.LazyValue;
import unnamed.PrincipalSyncTask;
import unnamed.PatternMatch;
import unnamed.PaymentFailureListener;
import unnamed.ServiceSupplier;
import unnamed.LogFailureListener;
import unnamed.SnapshotCallback;
import unnamed.StringExtensions;
import unnamed.SatelliteSyncTask;
import unnamed.SaveSuccessCallback;
import unnamed.SuccessListenerAdapter;
import unnamed.NetworkCallbackHandler;
import unnamed.PreferenceChangeListener;
import unnamed.PaymentSaveTask;
import unnamed.LicenseCallback;
import unnamed.ResultCallback;
import unnamed.GroupList;
import unnamed.TextFormatter;
import unnamed.LambdaHelper;
import unnamed.MapExtensions;
import unnamed.RangePair;
import unnamed.ParsedPayment;
import unnamed.PaymentSource;
import unnamed.SignedInUser;
import unnamed.YapePatterns;

/**
 * Registers itself as the TextToSpeech init listener in onCreate, so onInit is the point where
 * queued speech is released.
 */
public final class YapeNotificationListenerService extends NotificationListenerService
        implements TextToSpeech.OnInitListener {

    /**
     * Holds messages passed to speak while ttsReady is false; onInit speaks them in order and then
     * empties the list.
     */
    public final ArrayList pendingSpeech = new ArrayList();
    /**
     * Volatile because it is read on the notification callback while writes may come from other
     * threads. It starts true, so payments are processed until something sets it false.
     */
    public volatile boolean licenseValid = true;
    /**
     * Null whenever no principal listener is registered; updatePrincipalListener and onDestroy
     * remove it before dropping it.
     */
    public ListenerHandle principalListener;
    public ListenerHandle satelliteListener;
    public TextToSpeech tts;
    /**
     * Set only in onInit when initialization succeeds. If initialization fails it stays false and
     * speak keeps adding to pendingSpeech.
     */
    public boolean ttsReady;
    public final LazyValue repository = new LazyValue(new ServiceSupplier(this, 0));
    public final LazyValue preferences = new LazyValue(new ServiceSupplier(this, 1));
    public final LazyValue firestore = new LazyValue(new FirestoreFactory(2));
    public final LazyValue connectivityManager = new LazyValue(new ServiceSupplier(this, 2));
    public final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(this);
    /**
     * Registered as the default-network callback in onCreate and unregistered in onDestroy, so the
     * two lifecycle methods must stay paired.
     */
    public final NetworkCallbackHandler networkCallback = new NetworkCallbackHandler(this, 2);

    /**
     * The text switches between the active and paused strings according to app_paused, so the
     * ongoing notification reflects the pause setting at build time.
     */
    public final Notification buildForegroundNotification() {
        boolean paused = this.getPreferences().getBoolean("app_paused", false);
        NotificationBuilder builder = new NotificationBuilder(this, "yape_note_foreground");
        builder.contentTitle = NotificationBuilder.limitLength(this.getString(R.string.app_name));
        String text = this.getString(paused ? R.string.notificacion_servicio_pausado : R.string.notificacion_servicio_activo);
        builder.contentText = NotificationBuilder.limitLength(text);
        Notification base = builder.notification;
        base.icon = android.R.drawable.stat_notify_sync;
        base.flags |= Notification.FLAG_ONGOING_EVENT;
        // Low priority to match the low-importance channel created in onListenerConnected. The
        // channel id passed to the builder must match that channel.
        builder.priority = Notification.PRIORITY_LOW;
        return builder.build();
    }

    /**
     * Starts a SatelliteSyncTask on a new thread for any stored role, not only the satellite role.
     * It needs the app unpaused, a business id and a non-null role; if any is missing it does
     * nothing.
     */
    public final void startSync() {
        if (!this.getPreferences().getBoolean("app_paused", false)) {
            String bid = this.getPreferences().getString("negocio_id_local", null);
            if (bid != null) {
                DeviceRole role = MultiFactory.readDeviceRole(this.getPreferences());
                if (role != null) {
                    new Thread(new SatelliteSyncTask(this, bid, role, 6))
                            .start();
                }
            }
        }
    }

    /**
     * Unlike startSync, this runs only when the stored role is PRINCIPAL; paused, other roles or a
     * missing business id leave it a no-op.
     */
    public final void startPrincipalSync() {
        if (!this.getPreferences().getBoolean("app_paused", false)) {
            DeviceRole role = MultiFactory.readDeviceRole(this.getPreferences());
            if (role == DeviceRole.PRINCIPAL) {
                String bid = this.getPreferences().getString("negocio_id_local", null);
                if (bid != null) {
                    new Thread(new PrincipalSyncTask(18, this, bid)).start();
                }
            }
        }
    }

    public final YapeNoteDatabase getRepository() {
        return (YapeNoteDatabase) this.repository.getValue();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    /**
     * Without a stored license_code the callback gets FALSE at once and no network call is made.
     * Otherwise the Firestore task's success path and its failure listener both report to the same
     * ResultCallback.
     */
    public final void verifyLicense() {
        SharedPreferences p = this.getPreferences();
        ResultCallback onResult = new ResultCallback(this, 0);
        String key = "license_code";
        String code = p.getString(key, null);
        if (code == null) {
            onResult.invoke(Boolean.FALSE);
        } else {
            Task snap = FirebaseFirestore.b().a("licencias").c(code).c();
            SnapshotCallback cb = new SnapshotCallback(onResult, 1);
            snap.addOnSuccessListener(new ListenerWrapper(cb, 23))
                    .addOnFailureListener(
                            new FailureListener(code, onResult, 0));
        }
    }

    /**
     * When voice_enabled is false the message is dropped, not queued. After onDestroy tts is null,
     * so ready-state messages are silently ignored.
     */
    public final void speak(String message) {
        if (this.getPreferences().getBoolean("voice_enabled", true)) {
            boolean ready = this.ttsReady;
            if (!ready) {
                // queued until the TextToSpeech engine has finished initializing
                this.pendingSpeech.add(message);
            } else if (tts != null) {
                // QUEUE_ADD adds to the queue, so a second payment does not cut off the one being
                // spoken. The utterance id is only unique per millisecond.
                tts.speak(message, TextToSpeech.QUEUE_ADD, null, "yape_" + System.currentTimeMillis());
            }
        }
    }

    /**
     * Removes and clears the principal listener when the app is paused, no role is stored or there
     * is no business id. Any non-null role, not only PRINCIPAL, takes the lookup path with
     * LicenseCallback action 0, which leaves principalListener untouched here.
     */
    public final void updatePrincipalListener() {
        SharedPreferences p = this.getPreferences();
        String bid = p.getString("negocio_id_local", null);
        SharedPreferences p2 = this.getPreferences();
        DeviceRole role = MultiFactory.readDeviceRole(p2);
        if (this.getPreferences().getBoolean("app_paused", false)
                || role == null
                || bid == null) {
            ListenerHandle registration = this.principalListener;
            if (registration != null) {
                registration.remove();
            }
            this.principalListener = null;
        } else {
            LicenseCallback cb = new LicenseCallback(bid, this, 0);
            Task snap = FirebaseFirestore.b().a("licencias").c(bid).c();
            SnapshotCallback snapCb = new SnapshotCallback(bid, cb);
            snap.addOnSuccessListener(new ListenerWrapper(snapCb, 26))
                    .addOnFailureListener(
                            new FailureListener(bid, cb, 1));
        }
    }

    /**
     * Mirrors updatePrincipalListener but requires the SATELITE role. Only that success path
     * returns early, so every other case (paused, principal, unset role, no id) falls through to
     * removing the satellite listener.
     */
    public final void updateSatelliteListener() {
        SharedPreferences p = this.getPreferences();
        String bid = p.getString("negocio_id_local", null);
        if (!this.getPreferences().getBoolean("app_paused", false)) {
            SharedPreferences p2 = this.getPreferences();
            DeviceRole role = MultiFactory.readDeviceRole(p2);
            if (role == DeviceRole.SATELITE && bid != null) {
                // Action 1 is passed to both LicenseCallback and FailureListener, so both outcomes
                // of the lookup are handled the same way.
                int action = 1;
                LicenseCallback cb = new LicenseCallback(bid, this, action);
                Task snap = FirebaseFirestore.b().a("licencias").c(bid).c();
                SnapshotCallback snapCb = new SnapshotCallback(bid, cb);
                snap.addOnSuccessListener(new ListenerWrapper(snapCb, 26))
                        .addOnFailureListener(
                                new FailureListener(bid, cb, action));
                return;
            }
        }
        ListenerHandle registration = this.satelliteListener;
        if (registration != null) {
            registration.remove();
        }
        this.satelliteListener = null;
    }

    /**
     * Writes one payment document with five fields: name, amount, code, timestamp and origin. The
     * id is not written; it goes only to the success and failure callbacks so each outcome can be
     * matched to the caller's record.
     */
    public final void savePayment(
            long id,
            ParsedPayment data,
            long timestamp,
            String bid,
            PaymentSource source) {
        RangePair[] fields = new RangePair[5];
        fields[0] = new RangePair("nombre", data.name);
        fields[1] = new RangePair("monto", data.amount);
        fields[2] = new RangePair("codigo", data.code);
        fields[3] = new RangePair("timestamp", timestamp);
        fields[4] = new RangePair("origen", source.origen);
        // Sized for the five entries before they are copied in from the pairs array.
        HashMap map = new HashMap<>(MapExtensions.capacity(5));
        MapExtensions.putAll(map, fields);
        Task saved = ((FirebaseFirestore) this.firestore.getValue()).a("pagos").c(bid).a().a(map);
        SaveSuccessCallback successCb = new SaveSuccessCallback(this, id, 2);
        saved.addOnSuccessListener(new SuccessListenerAdapter(successCb))
                .addOnFailureListener(
                        new PaymentFailureListener(1, id));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The constructor starts initialization asynchronously and reports back through onInit on
        // this service.
        this.tts = new TextToSpeech(this.getApplicationContext(), this);
        this.getPreferences().registerOnSharedPreferenceChangeListener(this.preferenceListener);
        ((ConnectivityManager) this.connectivityManager.getValue()).registerDefaultNetworkCallback(this.networkCallback);
    }

    /**
     * Unregisters in the reverse order of onCreate, removes both Firestore listeners and stops the
     * speech engine. Nulling tts afterwards makes later speak calls no-ops.
     */
    @Override
    public final void onDestroy() {
        ((ConnectivityManager) this.connectivityManager.getValue()).unregisterNetworkCallback(this.networkCallback);
        this.getPreferences().unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        ListenerHandle registration = this.satelliteListener;
        if (registration != null) {
            registration.remove();
        }
        ListenerHandle registration2 = this.principalListener;
        if (registration2 != null) {
            registration2.remove();
        }
        if (this.tts != null) {
            tts.stop();
        }
        if (this.tts != null) {
            tts.shutdown();
        }
        tts = null;
        super.onDestroy();
    }

    /**
     * On failure it only logs, leaving ttsReady false. On success it sets the Peruvian Spanish
     * locale and then replays queued messages.
     */
    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Log.e("YapeNote", "TextToSpeech initialization failed, status=" + status);
        } else {
            TextToSpeech tts = this.tts;
            if (tts != null) {
                tts.setLanguage(new Locale("es", "PE"));
            }
            // This must come before the drain. Otherwise each speak call would append its message
            // back onto the list being walked, and clear() would then discard it unspoken.
            this.ttsReady = true;
            ArrayList pending = this.pendingSpeech;
            // The size is read once, and the list is cleared only after the loop, so every queued
            // message is spoken exactly once.
            int size = pending.size();
            int index = 0;
            while (index < size) {
                Object text = pending.get(index);
                index++;
                this.speak((String) text);
            }
            pending.clear();
        }
    }

    /**
     * Prepares the foreground state and then authentication.
     */
    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        Log.d("YapeNote", "Listener connected");
        NotificationManager manager = this.getSystemService(NotificationManager.class);
        // Notification channels exist only from Android O. The id must match the one used in
        // buildForegroundNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String canalName = this.getString(R.string.canal_servicio_activo);
            NotificationChannel channel = new NotificationChannel("yape_note_foreground", canalName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        // A failure to enter the foreground is logged and swallowed, so sign-in below still runs.
        try {
            this.startForeground(1, this.buildForegroundNotification());
        } catch (Exception e) {
            Log.e("YapeNote", "No se pudo iniciar el servicio en primer plano", e);
        }
        ResultCallback callback = new ResultCallback(this, 1);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        SignedInUser user = auth.d();
        // With a SignedInUser already present its uid goes straight to the callback. Otherwise the
        // returned task feeds the same callback on success, and failure is only logged.
        if (user != null) {
            String uid = user.info.uid;
            callback.invoke(uid);
        } else {
            Task signIn = auth.e();
            SnapshotCallback snapshotCb = new SnapshotCallback(callback, 0);
            signIn.addOnSuccessListener(new ListenerWrapper(snapshotCb, 2))
                    .addOnFailureListener(new LogFailureListener(0));
        }
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        Log.w("YapeNote", "Listener disconnected");
    }

    /**
     * Filters and processes a posted notification in a fixed order. It checks the source package,
     * pause flag, per-source toggle, license and role, then extracts the text, applies the two
     * regex gates, parses, saves on a thread and speaks.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        if (pkg == null) {
            return;
        }
        // Maps the Yape package to YAPE and two banking packages to PLIN. Any other package yields
        // null and is ignored.
        PaymentSource source =
                switch (pkg) {
                    case "com.bcp.innovacxion.yapeapp" -> PaymentSource.YAPE;
                    case "com.bbva.nxt_peru", "pe.com.interbank.mobilebanking" ->
                            PaymentSource.PLIN;
                    default -> null;
                };
        if (source == null) {
            return;
        }
        if (this.getPreferences().getBoolean("app_paused", false)) {
            return;
        }
        boolean enabled;
        // Ordinal 0 is treated as Yape and 1 as Plin here and in the later switches, so the
        // PaymentSource declaration order must stay YAPE, PLIN.
        switch (source.ordinal()) {
            case 0:
                enabled = this.getPreferences().getBoolean("yape_enabled", true);
                break;
            case 1:
                enabled = this.getPreferences().getBoolean("plin_enabled", true);
                break;
            default:
                LambdaHelper.unreachable();
                return;
        }
        if (enabled) {
            if (!this.licenseValid) {
                Log.w("YapeNote", "Licencia propia inactiva, ignorando notificación de pago");
                return;
            }
            DeviceRole role = MultiFactory.readDeviceRole(this.getPreferences());
            // Satellite devices never handle payment notifications themselves. Their data arrives
            // through the satellite sync path.
            if (role == DeviceRole.SATELITE) {
                return;
            }
            Notification notification = sbn.getNotification();
            Bundle extras = notification.extras;
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            if (text == null) {
                // fall back to the last line of an inbox-style notification
                CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                // An empty or missing lines array leaves text null, which ends processing below.
                text = lines != null && lines.length != 0 ? lines[lines.length - 1] : null;
            }
            if (text == null) {
                return;
            }
            String textStr = text.toString();

            Object matched;
            // Both the primary and the secondary pattern must be found in the text; if either is
            // absent the notification is dropped before anything is saved.
            switch (source.ordinal()) {
                case 0:
                    if (!YapePatterns.primary
                                    .pattern
                                    .matcher(textStr)
                                    .find()
                            || !YapePatterns.secondary
                            .pattern
                            .matcher(textStr)
                            .find()) {
                        return;
                    }
                    break;
                case 1:
                    Pattern primary = PlinPatterns.primary.pattern;
                    if (!primary.matcher(textStr).find()
                            || !PlinPatterns.secondary
                            .pattern
                            .matcher(textStr)
                            .find()) {
                        return;
                    }
                    break;
                default:
                    LambdaHelper.unreachable();
                    return;
            }

            // extract payer name, amount and, for Yape, the security code
            switch (source.ordinal()) {
                // Group 1 is the name, 2 the amount and 3 the code. The name is trimmed, stripped
                // of every '*' and trimmed again; for example " Ana M* " becomes "Ana M*", then
                // "Ana M", then stays "Ana M". An empty code becomes null. An empty name or amount
                // makes the parse fail.
                case 0: {
                    PatternHolder yapePattern = YapePatterns.main;
                    PatternMatch yapeMatch = PatternHolder.match(
                            yapePattern, textStr);
                    if (yapeMatch == null) {
                        matched = null;
                        break;
                    }
                    GroupList groups = yapeMatch.groups();
                    CharSequence rawName = StringExtensions.trimmed(groups.get(1));
                    String cleanName = StringExtensions.trimmed(
                            StringExtensions.removeChar(rawName.toString(), '*')).toString();
                    String amount = StringExtensions.normalizeSpaces(groups.get(2));
                    String code = groups.get(3);
                    if (code.length() <= 0) {
                        code = null;
                    }
                    boolean valid = cleanName.length() != 0 && amount.length() != 0;
                    if (!valid) {
                        matched = null;
                    } else {
                        matched = new ParsedPayment(cleanName, amount, code);
                    }
                    break;
                }
                case 1: {
                    PatternHolder plinPattern = PlinPatterns.main;
                    PatternMatch plinMatch = PatternHolder.match(
                            plinPattern, textStr);
                    if (plinMatch == null) {
                        matched = null;
                        break;
                    }
                    GroupList plinGroups = plinMatch.groups();
                    CharSequence nameRaw = StringExtensions.trimmed(plinGroups.get(1));
                    String plinName = StringExtensions.trimmed(
                            StringExtensions.removeChar(nameRaw.toString(), '*')).toString();
                    String plinAmount = StringExtensions.normalizeSpaces(plinGroups.get(2));
                    boolean plinValid = plinName.length() != 0 && plinAmount.length() != 0;
                    if (!plinValid) {
                        matched = null;
                    } else {
                        // Plin text has no code group, so the code is always null for this source.
                        matched = new ParsedPayment(plinName, plinAmount, null);
                    }
                    break;
                }
                default:
                    LambdaHelper.unreachable();
                    return;
            }

            // A null parse does not stop processing: the raw text is still handed to the save
            // task, only without speech.
            ParsedPayment parsed = (ParsedPayment) matched;
            long timestamp = System.currentTimeMillis();
            String negocioId = this.getPreferences().getString("negocio_id_local", null);
            // The principal flag needs all three: PRINCIPAL role, a successful parse and a
            // business id. An unset role or unparsed text therefore yields false.
            boolean isPrincipal = role == DeviceRole.PRINCIPAL && parsed != null && negocioId != null;
            PaymentSaveTask task = new PaymentSaveTask(
                    this, textStr, parsed, timestamp, isPrincipal, source, negocioId);
            // Saving runs off the listener callback thread so network and database work does not
            // block notification delivery.
            new Thread(task).start();
            if (parsed == null) {
                return;
            }
            String amount = AmountFormatter.formatAmount(parsed.amount);
            String origenLabel = source.label;
            String nombre = TextFormatter.formatName(parsed.name);
            // Builds the spoken sentence as "<label> recibido de <name> por <amount>", using the
            // source label, the formatted payer name and the formatted amount.
            String voiceText = new StringBuilder(origenLabel).append(" recibido de ").append(nombre).append(" por ").append(amount).toString();
            this.speak(voiceText);
        }
    }

}
