// Stands in for AppCompat's wrapper of an ActionMode.Callback: the mode's prepare and destroy events;
// item clicks go to delegate, an ActionItemHandler.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ModeCallbackHolder {
    public final Object delegate;

    protected ModeCallbackHolder(Object delegate) {
        this.delegate = delegate;
    }

    public abstract boolean onPrepare(ActionModeWrapper mode, MenuBuilder menu);

    public abstract void onDestroy(ActionModeWrapper mode);
}
