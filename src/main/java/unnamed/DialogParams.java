package unnamed;

import android.content.DialogInterface;
import android.view.View;

/** What an AlertBuilder's caller sets directly before create(): a custom view, a list or a message. */
public final class DialogParams {
    public View view;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public CharSequence message;
}
