package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.zalnomex.tintinpago.LicenseActivationActivity;

/**
 * Kind 2: LicenseActivationActivity's Activar button; kind 4: TermsActivity's toolbar navigation,
 * which closes the screen.
 */
public final class ClickListener implements View.OnClickListener, Callback {
    public final Activity target;
    public final int kind;
    /** The trimmed code of the activation under way. */
    public String code;

    public ClickListener(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            target.finish();
            return;
        }
        LicenseActivationActivity activity = (LicenseActivationActivity) target;
        code = activity.codeInput.getText().toString().trim();
        activity.setLoading(true);
        activity.showError(null);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        SignedInUser user = auth.d();
        if (user != null) {
            invoke(user.info.uid);
        } else {
            auth.e().addOnSuccessListener(new ListenerWrapper(new SnapshotCallback(this, 0), 0))
                    .addOnFailureListener(new ActivationFailureListener(activity, 0));
        }
    }

    /**
     * Signed in as the given uid: the code is first read as a licence of its own (the device is
     * then the business's principal); ActivationCallback goes on from there.
     */
    @Override
    public void invoke(Object uid) {
        LicenseActivationActivity activity = (LicenseActivationActivity) target;
        activity.checkAndActivate((DocumentRef) activity.bridge.getValue(), code, DeviceRole.PRINCIPAL,
                (String) uid, code, true);
    }
}
