/*
 * Attached to the licence code field, it makes LicenseActivationActivity recompute the button
 * state after every edit; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalnomex.tintinpago.LicenseActivationActivity;

/** Re-checks the Activar button whenever the code changes. */
public final class TextWatcherAdapter implements TextWatcher {
    public final LicenseActivationActivity activity;

    public TextWatcherAdapter(LicenseActivationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs once the edit is applied, so updateButtonState sees the new text.
        activity.updateButtonState();
    }
}
