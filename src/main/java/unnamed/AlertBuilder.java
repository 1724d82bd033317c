/*
 * Wraps AppCompat's AlertDialog.Builder. Each setter passes its value straight to the builder and
 * returns this so calls can be chained. The view, list and text message are instead collected in
 * params and only given to the builder inside create(), so they must be set before create() or
 * show() is called.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog.Builder, with the view, list and message taken from params at create(). */
public final class AlertBuilder {
    public final AlertDialog.Builder builder;
    public final DialogParams params = new DialogParams();

    public AlertBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public AlertBuilder setMessage(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog create() {
        // Applied after every chained setter, so a params.message replaces any message given
        // earlier through setMessage(int).
        if (params.view != null) builder.setView(params.view);
        if (params.items != null) builder.setItems(params.items, params.itemClickListener);
        if (params.message != null) builder.setMessage(params.message);
        return builder.create();
    }

    /**
     * Calls create() first, so params still apply when the dialog is built this way.
     */
    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
