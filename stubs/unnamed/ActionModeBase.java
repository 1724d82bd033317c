// Stands in for AppCompat's ActionMode, under the name ActionModeWrapper extends.
package unnamed;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeBase extends ActionMode {
}
