package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnomex.tintinpago.LicenseActivationActivity;

/** The keyboard's action key on the code field presses Activar, when the button is enabled. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LicenseActivationActivity activity;

    public EditorActionListener(LicenseActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return activity.activateButton.isEnabled() && activity.activateButton.performClick();
    }
}
