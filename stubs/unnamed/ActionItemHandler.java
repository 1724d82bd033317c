// Stands in for ActionMode.Callback.onActionItemClicked.
package unnamed;

import android.view.MenuItem;

public interface ActionItemHandler {
    boolean onItemClicked(ActionModeWrapper mode, MenuItem item);
}
