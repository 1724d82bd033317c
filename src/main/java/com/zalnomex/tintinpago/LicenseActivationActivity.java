/*
 * Lets the user enter a code, accept the terms and start a license check against Firestore, and
 * jumps straight to MainActivity when a stored preference already records activation. onCreate
 * binds the views, colors the logo, makes the tail of the terms label a tappable link, and
 * attaches listener objects for typing, checking, the keyboard action and the button. The lookup
 * chain runs through resolveBusinessId, checkAndActivate and lookupBusinessByUid; each starts a
 * Firestore read or lookup and hands its result to a callback object built around this activity.
 * updateButtonState enables the button only for a non-blank code with the terms box checked, and
 * setLoading applies the same rule while disabling the inputs during a request.
 */
package com.zalnomex.tintinpago;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.FirebaseFirestore;

import unnamed.ActivationCallback;
import unnamed.ActivationFailureListener;
import unnamed.BusinessLookupCallback;
import unnamed.ClickListener;
import unnamed.DeviceRole;
import unnamed.DocSnapshot;
import unnamed.DocumentRef;
import unnamed.EditorActionListener;
import unnamed.FailureListener;
import unnamed.ListenerWrapper;
import unnamed.LazyValue;
import unnamed.LookupCallback;
import unnamed.Preconditions;
import unnamed.SnapshotCallback;
import unnamed.StringUtils;
import unnamed.TermsClickableSpan;
import unnamed.TextWatcherAdapter;
import unnamed.ToggleListener;
import unnamed.UidSnapshotCallback;
import unnamed.ValueFactory;

public final class LicenseActivationActivity extends AppCompatActivity {

    /**
     * The checkAndActivate parameter also named bridge hides this field inside that method, so the
     * lookup there uses the argument passed in.
     */
    public final LazyValue bridge = new LazyValue(new ValueFactory(0));

    /**
     * Holds the app-private yape_note_prefs preferences, assigned in onCreate; this class reads
     * only the license_activated flag from it.
     */
    public SharedPreferences prefs;

    /**
     * View fields stay null until onCreate binds them; each later use checks for null, calls
     * Preconditions.fail with the view id's name, and then throws.
     */
    public TextInputEditText codeInput;
    public CheckBox termsCheckBox;
    public MaterialButton activateButton;
    public TextView errorText;
    public ProgressBar progressBar;

    /** Si no es principal, busca el negocio por UID; si lo es, consulta la referencia con el código. */
    public final void checkAndActivate(DocumentRef bridge, String clientId, DeviceRole role, String uid,
                                   String codigo, boolean esPrincipal) {
        // The arguments are passed on in a different order: clientId becomes lookupBusinessByUid's
        // licenseId, uid becomes its clientId, and codigo becomes the document key it reads.
        if (!esPrincipal) {
            lookupBusinessByUid(clientId, uid, role, codigo);
            return;
        }
        // Success goes to an ActivationCallback holding the ids, role and code, wrapped in a
        // ListenerWrapper; failure goes to an ActivationFailureListener tied to this activity.
        Task authTask = bridge.lookup(codigo);
        ActivationCallback successCallback = new ActivationCallback(this, clientId, uid, role, codigo);
        ActivationFailureListener failureCallback = new ActivationFailureListener(this, 0);
        authTask.addOnSuccessListener(new ListenerWrapper(successCallback, 17)).addOnFailureListener(failureCallback);
    }

    /**
     * Lee el documento de negocio_por_uid para el UID dado y continúa con el resultado.
     */
    public final void lookupBusinessByUid(String licenseId, String clientId, DeviceRole role, String uid) {
        // One LookupCallback receives both outcomes: the snapshot callback carries it for success
        // and the FailureListener carries it for errors.
        LookupCallback cb = new LookupCallback(this, licenseId, clientId, role);
        // The document id is this method's last parameter, so the read targets negocio_por_uid
        // under whatever value the caller put in that position.
        DocumentRef ref = FirebaseFirestore.b().a("negocio_por_uid").document(uid);
        Task task = ref.get();
        UidSnapshotCallback snapshotCallback = new UidSnapshotCallback(cb, clientId, role, licenseId, ref, uid);
        task.addOnSuccessListener(new ListenerWrapper(snapshotCallback, 21)).addOnFailureListener(new FailureListener(uid, cb, 0));
    }

    /**
     * Para el dispositivo principal usa directamente el documento; para los demás
     * extrae negocio_id y consulta su licencia.
     */
    public final void resolveBusinessId(DocSnapshot adminSnapshot, String businessSnapshot, DeviceRole role, String clientId, boolean esPrincipal) {
        // A PRINCIPAL role skips the negocio_id step: a DocumentRef is rebuilt from the snapshot's
        // firestore and key, and checkAndActivate receives businessSnapshot as both its clientId
        // and uid and clientId as its code.
        if (role == DeviceRole.PRINCIPAL) {
            checkAndActivate(new DocumentRef(adminSnapshot.firestore, adminSnapshot.key), businessSnapshot, role, businessSnapshot, clientId, esPrincipal);
            return;
        }
        String businessId = adminSnapshot.getString("negocio_id");
        // A missing or blank negocio_id ends the flow here, hiding the spinner and showing the
        // generic activation error, because there is no license document to read.
        if (businessId == null || StringUtils.isBlank(businessId)) {
            setLoading(false);
            showError(getString(R.string.activacion_error_generico));
            return;
        }
        BusinessLookupCallback cb = new BusinessLookupCallback(this, adminSnapshot, businessSnapshot, role, businessId, clientId, esPrincipal);
        FirebaseFirestore firestore = FirebaseFirestore.b();
        // Reads licencias under businessId; both success and failure end in the
        // BusinessLookupCallback, which carries every input of this call on to the next step.
        Task task = firestore.a("licencias").document(businessId).get();
        SnapshotCallback snapshotCallback = new SnapshotCallback(businessId, cb);
        task.addOnSuccessListener(new ListenerWrapper(snapshotCallback, 26)).addOnFailureListener(new FailureListener(businessId, cb, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences bridge = getSharedPreferences("yape_note_prefs", Context.MODE_PRIVATE);
        prefs = bridge;
        // A stored activation skips the form; the return after finish() keeps the layout from
        // being inflated for an activity that is closing.
        if (prefs.getBoolean("license_activated", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_license_activation);
        TextView textLogo = (TextView) findViewById(R.id.textLogo);
        SpannableString spannableLogo = new SpannableString("TinTinPago");
        // Ranges 0–6 and 6–10 split the ten-character logo text. Changing the literal means
        // changing these indexes.
        spannableLogo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.logo_note_color)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableLogo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.logo_pago_color)), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textLogo.setText(spannableLogo);
        TextInputEditText bind = (TextInputEditText) findViewById(R.id.editCodigo);
        // Calling getClass() on the result makes a missing view fail here with a
        // NullPointerException rather than at first use.
        bind.getClass();
        codeInput = bind;
        CheckBox bind2 = (CheckBox) findViewById(R.id.checkboxTerms);
        bind2.getClass();
        termsCheckBox = bind2;
        MaterialButton bind3 = (MaterialButton) findViewById(R.id.buttonActivar);
        bind3.getClass();
        activateButton = bind3;
        TextView bind4 = (TextView) findViewById(R.id.textError);
        bind4.getClass();
        errorText = bind4;
        ProgressBar bind5 = (ProgressBar) findViewById(R.id.progressActivar);
        bind5.getClass();
        progressBar = bind5;
        String prefix = getString(R.string.terminos_checkbox_prefijo);
        prefix.getClass();
        String link = getString(R.string.terminos_checkbox_link);
        link.getClass();
        String label = prefix.concat(link);
        SpannableString spannable = new SpannableString(label);
        // Both spans cover only the link text after the prefix, e.g. a 20-character prefix and a
        // 10-character link give the range 20 to 30, so only the link is tappable and recolored.
        spannable.setSpan(new TermsClickableSpan(this), prefix.length(), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.logo_yape_color)), prefix.length(), label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = termsCheckBox;
        if (view == null) {
            Preconditions.fail("checkboxTerms");
            throw null;
        }
        view.setText(spannable);
        TextView view2 = termsCheckBox;
        if (view2 == null) {
            Preconditions.fail("checkboxTerms");
            throw null;
        }
        // LinkMovementMethod routes touches on the text to the clickable span; without it the link
        // part would not respond.
        view2.setMovementMethod(LinkMovementMethod.getInstance());
        TextInputEditText input = codeInput;
        if (input == null) {
            Preconditions.fail("editCodigo");
            throw null;
        }
        // Typing, toggling the checkbox, the keyboard action and the button each get a listener
        // object bound to this activity.
        input.addTextChangedListener(new TextWatcherAdapter(this, 1));
        CheckBox box = termsCheckBox;
        if (box == null) {
            Preconditions.fail("checkboxTerms");
            throw null;
        }
        box.setOnCheckedChangeListener(new ToggleListener(this, 3));
        TextInputEditText input2 = codeInput;
        if (input2 == null) {
            Preconditions.fail("editCodigo");
            throw null;
        }
        input2.setOnEditorActionListener(new EditorActionListener(this));
        MaterialButton button = activateButton;
        if (button == null) {
            Preconditions.fail("buttonActivar");
            throw null;
        }
        button.setOnClickListener(new ClickListener(this, 2));
    }

    /**
     * Shows the spinner while loading and hides it otherwise.
     */
    public final void setLoading(boolean isLoading) {
        // Applies one loading state across four views: the spinner shows only while loading, and
        // the button, code field and checkbox are disabled while loading.
        ProgressBar bar = progressBar;
        if (bar == null) {
            Preconditions.fail("progressActivar");
            throw null;
        }
        int visibility = View.GONE;
        if (isLoading) {
            visibility = View.VISIBLE;
        }
        bar.setVisibility(visibility);
        MaterialButton button = activateButton;
        if (button == null) {
            Preconditions.fail("buttonActivar");
            throw null;
        }
        // When not loading, the button follows the same rule as updateButtonState: a non-blank
        // code and a checked terms box; any failed condition leaves it disabled.
        boolean isEnabled = false;
        if (!isLoading) {
            TextInputEditText input = codeInput;
            if (input == null) {
                Preconditions.fail("editCodigo");
                throw null;
            }
            Editable text = input.getText();
            if (text != null) {
                String normalized = text.toString();
                if (normalized != null && !StringUtils.isBlank(normalized)) {
                    CheckBox box = termsCheckBox;
                    if (box == null) {
                        Preconditions.fail("checkboxTerms");
                        throw null;
                    }
                    if (box.isChecked()) {
                        isEnabled = true;
                    }
                }
            }
        }
        button.setEnabled(isEnabled);
        TextInputEditText input2 = codeInput;
        if (input2 == null) {
            Preconditions.fail("editCodigo");
            throw null;
        }
        // Locking the field and checkbox keeps the inputs from changing while a request runs.
        input2.setEnabled(!isLoading);
        CheckBox box2 = termsCheckBox;
        if (box2 == null) {
            Preconditions.fail("checkboxTerms");
            throw null;
        }
        box2.setEnabled(!isLoading);
    }

    public final void showError(String message) {
        TextView view = errorText;
        if (view == null) {
            Preconditions.fail("textError");
            throw null;
        }
        // A null message is treated as empty, and an empty message hides the error view so it
        // takes no space in the layout.
        if (message == null) {
            message = "";
        }
        view.setText(message);
        TextView view2 = errorText;
        if (view2 == null) {
            Preconditions.fail("textError");
            throw null;
        }
        view2.setVisibility((message == null || message.length() == 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Enables the button only when the code text is present and not blank and the terms box is
     * checked; unlike setLoading it ignores whether a request is running.
     */
    public final void updateButtonState() {
        MaterialButton button = activateButton;
        if (button == null) {
            Preconditions.fail("buttonActivar");
            throw null;
        }
        TextInputEditText input = codeInput;
        if (input == null) {
            Preconditions.fail("editCodigo");
            throw null;
        }
        Editable text = input.getText();
        boolean isEnabled = false;
        if (text != null) {
            String normalized = text.toString();
            if (normalized != null) {
                boolean isBlank = StringUtils.isBlank(normalized);
                if (!isBlank) {
                    CheckBox box = termsCheckBox;
                    if (box == null) {
                        Preconditions.fail("checkboxTerms");
                        throw null;
                    }
                    if (box.isChecked()) {
                        isEnabled = true;
                    }
                }
            }
        }
        button.setEnabled(isEnabled);
    }
}
