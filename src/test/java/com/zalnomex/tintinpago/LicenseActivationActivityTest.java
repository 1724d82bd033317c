/*
 * Drives the licence activation screen through its rules. The activate button is enabled only for
 * a non-blank code with the terms ticked, and the keyboard's done action submits like the button.
 * The terms link opens the terms screen, and a refused code restores the form with a specific
 * error. An already activated device goes straight to the main screen. setup() takes the activity
 * through create, start and resume before any check.
 */
package com.zalnomex.tintinpago;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivationActivityTest {
    private static LicenseActivationActivity start() {
        return Robolectric.buildActivity(LicenseActivationActivity.class).setup().get();
    }

    @Test
    public void buttonNeedsCodeAndTermsKeyboardActionPressesItAndLinkOpensTerms() {
        LicenseActivationActivity a = start();
        a.termsCheckBox.setChecked(true);
        // A code made only of spaces counts as empty, so the button stays disabled and the done
        // action starts nothing: the progress bar stays gone.
        a.codeInput.setText("  ");
        assertFalse(a.activateButton.isEnabled());
        a.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, a.progressBar.getVisibility());
        a.codeInput.setText("ABC123");
        assertTrue(a.activateButton.isEnabled());
        a.termsCheckBox.setChecked(false);
        assertFalse(a.activateButton.isEnabled());

        Spanned terms = (Spanned) a.termsCheckBox.getText();
        // The checkbox label carries a ClickableSpan, and clicking the first one must start the
        // terms activity.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(a.termsCheckBox);
        assertEquals(TermsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.termsCheckBox.setChecked(true);
        // Once both conditions hold, the done action submits: progress shows and the code field is
        // locked while the request is in flight.
        a.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertFalse(a.codeInput.isEnabled());
    }

    @Test
    public void activarIsRefusedAndLeavesTheFormUsable() {
        LicenseActivationActivity a = start();
        a.termsCheckBox.setChecked(true);
        // Neither a licence nor a principal's uid: the generic refusal.
        assertRefused(a, "NO-EXISTE", R.string.activacion_error_generico);
        // A principal's uid mapped to a business whose licence is not active.
        FirebaseFirestore.b().a("negocio_por_uid").document("UID-PRINCIPAL")
                .a(Collections.singletonMap("negocio_id", "NEGOCIO-1"));
        assertRefused(a, "UID-PRINCIPAL", R.string.activacion_error_licencia_inactiva);
        // A refusal never stores the activation flag and never closes the screen.
        assertFalse(a.prefs.getBoolean("license_activated", false));
        assertFalse(a.isFinishing());
    }

    /**
     * Checks both halves of a submission. Straight after the click, the button is disabled and any
     * earlier error is hidden. After the queued result runs, progress is gone, every control is
     * usable again, and the error shows exactly the given string resource.
     */
    private static void assertRefused(LicenseActivationActivity a, String code, int message) {
        a.codeInput.setText(code);
        a.activateButton.performClick();
        assertFalse(a.activateButton.isEnabled());
        assertEquals(View.GONE, a.errorText.getVisibility());
        // The lookup result is delivered through the main looper, so the asserts before this line
        // see the in-flight state and the ones after it see the outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertTrue(a.activateButton.isEnabled() && a.codeInput.isEnabled() && a.termsCheckBox.isEnabled());
        assertEquals(View.VISIBLE, a.errorText.getVisibility());
        assertEquals(a.getString(message), a.errorText.getText().toString());
    }

    @Test
    public void activatedDeviceOpensMainAndFinishes() {
        // commit writes synchronously, so the flag is stored before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("yape_note_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("license_activated", true).commit();
        // Only create() is run, so the redirect to the main screen and the finish must already
        // happen in onCreate.
        LicenseActivationActivity a = Robolectric.buildActivity(LicenseActivationActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
