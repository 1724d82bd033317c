// Stands in for AppCompat's SupportMenuInflater.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

public class ContextMenuInflater extends SupportMenuInflater {
    public ContextMenuInflater(Context context) {
        super(context);
    }
}
