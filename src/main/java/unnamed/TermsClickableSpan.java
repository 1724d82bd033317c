/*
 * Set on the link part of a text; tapping that part starts TermsActivity from the stored activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnomex.tintinpago.TermsActivity;

/** The link part of the terms checkbox: opens TermsActivity. */
public final class TermsClickableSpan extends ClickableSpan {
    public final Activity activity;

    public TermsClickableSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // An explicit intent from the activity, so the terms screen opens above it in the same
        // task.
        activity.startActivity(new Intent(activity, TermsActivity.class));
    }
}
