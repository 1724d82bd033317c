/*
 * Routes a click to one MainActivity behaviour chosen by a fixed integer action code given at
 * construction. Codes 0–15 have their own cases and any other value opens TermsActivity. The cases
 * cover the date-filter popup, paging and refresh, dialogs for a cash sale, device release and
 * backup restore, period selection and navigation, a support email report, a voice test, and the
 * notification-access screen. Most cases read or write activity fields such as prefs, tts,
 * periodOffset, isLoading and hasMorePages directly, so the activity must have set them up before
 * any click arrives.
 */
package unnamed;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; one listener class serves many buttons, each built
     * with its own code.
     */
    public final int action;
    public final com.zalnomex.tintinpago.MainActivity activity;

    public ActionClickListener(com.zalnomex.tintinpago.MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0: {
                android.widget.TextView anchor = activity.textDigitalDateFilter;
                // If the anchor view was never assigned, the code calls
                // Preconditions.throwUninitialized with the field name and then throws, so no
                // popup is built on a null anchor.
                if (anchor == null) {
                    unnamed.Preconditions.throwUninitialized("textDigitalDateFilter");
                    throw null;
                }
                android.widget.PopupMenu menu = new android.widget.PopupMenu(activity, anchor);
                menu.getMenuInflater().inflate(com.zalnomex.tintinpago.R.menu.digital_date_filter_menu, menu.getMenu());
                // Picking a menu item is handled by DateFilterMenuListener, which receives the
                // activity.
                menu.setOnMenuItemClickListener(new unnamed.DateFilterMenuListener(activity));
                menu.show();
                }
            break;
            case 1: {
                // Paging is skipped while a load is running or when no further pages remain, so
                // repeated taps cannot start overlapping loads.
                if (activity.isLoading) return;
                if (!activity.hasMorePages) return;
                activity.loadPage(false);
                }
            break;
            case 2: {
                activity.refreshData();
                }
            break;
            case 3: {
                android.view.LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no parent because the dialog supplies the container once the view
                // is attached through params.view.
                android.view.View dialogView = inflater.inflate(com.zalnomex.tintinpago.R.layout.dialog_add_cash_sale, null);
                android.widget.EditText editAmount = (android.widget.EditText) dialogView.findViewById(com.zalnomex.tintinpago.R.id.editAmount);
                android.widget.EditText editDescription = (android.widget.EditText) dialogView.findViewById(com.zalnomex.tintinpago.R.id.editDescription);
                // The text is set before the AmountTextWatcher is attached, so the watcher does
                // not react to this initial "0.00". The cursor is then placed after its four
                // characters.
                editAmount.setText("0.00");
                editAmount.addTextChangedListener(new unnamed.AmountTextWatcher(editAmount));
                editAmount.setSelection(editAmount.getText().length());
                editAmount.requestFocus();
                unnamed.AlertBuilder builder = new unnamed.AlertBuilder(activity);
                builder.setTitle(com.zalnomex.tintinpago.R.string.dialogo_titulo_venta);
                builder.params.view = dialogView;
                // SaleConfirmListener gets both fields, so on save it can read the amount and
                // description as entered.
                builder.setPositiveButton(com.zalnomex.tintinpago.R.string.dialogo_guardar, new unnamed.SaleConfirmListener(editAmount, editDescription, activity));
                builder.setNegativeButton(com.zalnomex.tintinpago.R.string.dialogo_cancelar, null);
                android.app.Dialog dialog = builder.create();
                android.view.Window window = dialog.getWindow();
                // getWindow can return null, hence the check. SOFT_INPUT_STATE_ALWAYS_VISIBLE
                // makes the keyboard appear with the dialog so the focused amount field can be
                // typed into at once.
                if (window != null) {
                    window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                dialog.show();
                }
            break;
            case 4: {
                com.google.android.material.bottomnavigation.BottomNavigationView bottomNav = activity.bottomNav;
                if (bottomNav == null) {
                    unnamed.Preconditions.throwUninitialized("bottomNav");
                    throw null;
                }
                // Switches the bottom navigation to the nav_yape tab; it has the same
                // uninitialized check as the filter anchor.
                bottomNav.setSelectedItemId(com.zalnomex.tintinpago.R.id.nav_yape);
                }
            break;
            case 5: {
                activity.selectPeriod(unnamed.PeriodType.DIA);
                }
            break;
            case 6: {
                activity.selectPeriod(unnamed.PeriodType.SEMANA);
                }
            break;
            case 7: {
                activity.selectPeriod(unnamed.PeriodType.MES);
                }
            break;
            case 8: {
                // Previous period; the offset never moves past the current period (0)
                int newOffset = Math.min(activity.periodOffset - 1, 0);
                // Refreshes only when the offset actually changed. Example: from offset -2,
                // previous gives min(-3, 0) = -3, which updates and refreshes.
                if (newOffset != activity.periodOffset) {
                    activity.periodOffset = newOffset;
                    activity.refreshPeriod();
                }
                }
            break;
            case 9: {
                // Next period; the offset never moves past the current period (0)
                int newOffset = Math.min(activity.periodOffset + 1, 0);
                // Example: at offset 0, next gives min(1, 0) = 0, which equals the current value,
                // so there is no refresh. From -1 it moves to 0 and refreshes.
                if (newOffset != activity.periodOffset) {
                    activity.periodOffset = newOffset;
                    activity.refreshPeriod();
                }
                }
            break;
            case 10: {
                // Builds the report body: the hint text, a "---" separator, then one line each for
                // version, role, license code and device model, and finally the Android release
                // with its SDK level.
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                sb.append(activity.getString(com.zalnomex.tintinpago.R.string.reportar_problema_cuerpo_hint));
                sb.append("---\n");
                // The build number is the literal 25, not a value read from the app.
                sb.append("Versión: " + activity.getAppVersion() + " (build 25)").append('\n');
                android.content.SharedPreferences prefs = activity.prefs;
                if (prefs == null) {
                    unnamed.Preconditions.throwUninitialized("prefs");
                    throw null;
                }
                // When no role is stored, or its name is null, the line reads "sin dato".
                unnamed.DeviceRole deviceRole = unnamed.MultiFactory.readDeviceRole(prefs);
                java.lang.String role;
                if (deviceRole == null || (role = deviceRole.name()) == null) {
                    role = "sin dato";
                }
                sb.append("Rol: " + role).append('\n');
                // prefs is read and checked again before the license lookup, with the same
                // uninitialized handling as above.
                android.content.SharedPreferences prefs2 = activity.prefs;
                if (prefs2 == null) {
                    unnamed.Preconditions.throwUninitialized("prefs");
                    throw null;
                }
                // The license code is read from the "license_code" preference and falls back to
                // "sin dato" when absent.
                java.lang.String localId = prefs2.getString("license_code", null);
                if (localId == null) {
                    localId = "sin dato";
                }
                sb.append("Código de licencia: " + localId).append('\n');
                sb.append("Modelo: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL).append('\n');
                sb.append("Android: " + android.os.Build.VERSION.RELEASE + " (SDK " + android.os.Build.VERSION.SDK_INT + ")");
                java.lang.String body = sb.toString();
                // ACTION_SENDTO with a bare "mailto:" URI narrows the handlers to email apps. The
                // support address, the versioned subject and the body go in as extras.
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO);
                intent.setData(android.net.Uri.parse("mailto:"));
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new java.lang.String[] {activity.getString(com.zalnomex.tintinpago.R.string.correo_soporte)});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(com.zalnomex.tintinpago.R.string.reportar_problema_asunto, activity.getAppVersion()));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                // resolveActivity returns null when no app can handle the intent. In that case a
                // dialog shows the support email and WhatsApp number, and its positive button uses
                // DialogClickListener code 3.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    unnamed.AlertBuilder builder2 = new unnamed.AlertBuilder(activity);
                    builder2.setTitle(com.zalnomex.tintinpago.R.string.reportar_problema_sin_app_correo_titulo);
                    java.lang.String message = activity.getString(com.zalnomex.tintinpago.R.string.reportar_problema_sin_app_correo_mensaje,
                            activity.getString(com.zalnomex.tintinpago.R.string.correo_soporte), activity.getString(com.zalnomex.tintinpago.R.string.whatsapp_soporte_numero));
                    builder2.params.message = message;
                    builder2.setPositiveButton(com.zalnomex.tintinpago.R.string.reportar_problema_abrir_whatsapp, new unnamed.DialogClickListener(activity, 3));
                    builder2.setNegativeButton(com.zalnomex.tintinpago.R.string.cerrar, null);
                    builder2.show();
                }
                }
            break;
            case 11: {
                // The first tap only creates the engine with TtsInitListener, because TextToSpeech
                // starts up asynchronously. Once tts is non-null, a later tap speaks the sample.
                if (activity.tts == null) {
                    activity.tts = new android.speech.tts.TextToSpeech(activity, new unnamed.TtsInitListener(activity));
                } else {
                    // The sample amount "25.50" is run through AmountFormatter, so the test speaks
                    // the same format used for real amounts.
                    java.lang.String sample = unnamed.AmountFormatter.formatAmount("25.50");
                    android.speech.tts.TextToSpeech tts = activity.tts;
                    if (tts != null) {
                        // QUEUE_FLUSH drops any speech already queued, and "test_voice" is the
                        // utterance id.
                        tts.speak("Yape recibido de Cliente de prueba por " + sample, android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, "test_voice");
                    }
                }
                }
            break;
            case 12: {
                // Opens the system screen where the user grants notification access.
                activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                }
            break;
            case 13: {
                unnamed.AlertBuilder builder = new unnamed.AlertBuilder(activity);
                builder.setTitle(com.zalnomex.tintinpago.R.string.liberar_dispositivo_titulo);
                builder.setMessage(com.zalnomex.tintinpago.R.string.liberar_dispositivo_mensaje);
                // Confirming hands off to DialogClickListener code 1. Cancel only closes the
                // dialog.
                builder.setPositiveButton(com.zalnomex.tintinpago.R.string.liberar, new unnamed.DialogClickListener(activity, 1));
                builder.setNegativeButton(com.zalnomex.tintinpago.R.string.dialogo_cancelar, null);
                builder.show();
                }
            break;
            case 14: {
                // BackgroundTask code 3 runs on a new thread, not on the UI thread.
                unnamed.BackgroundTask task = new unnamed.BackgroundTask(activity, 3);
                java.lang.Thread thread = new java.lang.Thread(task);
                thread.start();
                }
            break;
            case 15: {
                // listFiles returns null when the directory cannot be listed. That case becomes an
                // empty list and shows the "no backups" toast.
                java.io.File[] namedFiles = unnamed.BackupDirectory.forActivity(activity).listFiles(new unnamed.BackupFileFilter(0));
                java.util.List backups;
                if (namedFiles != null) {
                    unnamed.FileComparator comparator = new unnamed.FileComparator(0);
                    if (namedFiles.length != 0) {
                        // The array is copied and, when there are two or more files, sorted by
                        // FileComparator code 0. That order fixes both the labels and the list
                        // given to the restore listener.
                        namedFiles = java.util.Arrays.copyOf(namedFiles, namedFiles.length);
                        if (namedFiles.length > 1) {
                            java.util.Arrays.sort(namedFiles, comparator);
                        }
                    }
                    backups = java.util.Arrays.asList(namedFiles);
                } else {
                    backups = java.util.Collections.emptyList();
                }
                if (backups.isEmpty()) {
                    android.widget.Toast.makeText(activity, com.zalnomex.tintinpago.R.string.sin_backups_disponibles, android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm", java.util.Locale.getDefault());
                    // The list is pre-sized from sizeHint. Each label is the file's lastModified
                    // time formatted as dd/MM/yyyy HH:mm, in the same order as backups.
                    java.util.ArrayList dateLabels = new java.util.ArrayList(unnamed.IterableUtils.sizeHint(backups, 10));
                    java.util.Iterator it = backups.iterator();
                    while (it.hasNext()) {
                        java.io.File f = (java.io.File) it.next();
                        dateLabels.add(sdf.format(java.lang.Long.valueOf(f.lastModified())));
                    }
                    java.lang.String[] labels = (java.lang.String[]) dateLabels.toArray(new java.lang.String[0]);
                    unnamed.AlertBuilder builder3 = new unnamed.AlertBuilder(activity);
                    builder3.setTitle(com.zalnomex.tintinpago.R.string.dialogo_titulo_restaurar);
                    // The listener gets the same backups list as the labels, so the index of a
                    // tapped item matches the file at that position.
                    unnamed.BackupRestoreListener restoreListener = new unnamed.BackupRestoreListener(activity, backups, 1);
                    unnamed.DialogParams params = builder3.params;
                    params.items = labels;
                    params.itemClickListener = restoreListener;
                    builder3.setNegativeButton(com.zalnomex.tintinpago.R.string.dialogo_cancelar, null);
                    builder3.show();
                }
                }
            break;
            default: {
                // Every code outside 0–15 lands here and opens TermsActivity.
                android.content.Intent intent = new android.content.Intent(activity, com.zalnomex.tintinpago.TermsActivity.class);
                activity.startActivity(intent);
                }
            break;
        }
    }
}
