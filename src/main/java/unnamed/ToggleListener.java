/*
 * Sends every check and uncheck of the terms box to updateButtonState, the method
 * TextWatcherAdapter also calls, so both inputs share one rule.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnomex.tintinpago.LicenseActivationActivity;

/** Re-checks the Activar button whenever the terms box is toggled. */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LicenseActivationActivity activity;

    public ToggleListener(LicenseActivationActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.updateButtonState();
    }
}
