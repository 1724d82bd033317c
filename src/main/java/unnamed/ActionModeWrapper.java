/*
 * Implements an AppCompat action mode. Title, subtitle, custom view and title-optional state are
 * forwarded to an ActionBarContextView, and lifecycle and menu events go to a ModeCallbackHolder.
 * The menu, bar view, callback and context fields are assigned from outside and must be set before
 * any method that uses them runs.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
    public MenuBuilder menu;
    public ActionBarContextView actionBarView;
    public ModeCallbackHolder callback;
    /**
     * Set by the first finish call; later calls return early, so onDestroy is reported once per
     * instance.
     */
    public boolean finished;
    public Context context;
    /**
     * Held weakly so the mode does not keep the view alive; getCustomView then gives null once it
     * is collected or if none was set.
     */
    public WeakReference customViewRef;

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;

        this.callback.onDestroy(this);
    }

    @Override
    public final View getCustomView() {
        if (this.customViewRef != null) {
            return (View) this.customViewRef.get();
        } else {
            return null;
        }
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Creates a new inflater on every call, bound to the bar view's context rather than the
        // context field.
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The callback's delegate must be an ActionItemHandler, or this cast throws
        // ClassCastException.
        return ((ActionItemHandler) callback.delegate).onItemClicked(this, item);
    }

    @Override
    public final CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public final void invalidate() {
        callback.onPrepare(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resolves the text through the context field, then goes through the CharSequence overload
        // so it reaches the bar view.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // The menu is prepared again before the overflow is shown, so the overflow lists the
        // updated items.
        invalidate();
        this.actionBarView.showOverflowMenu();
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.actionBarView.setTitleOptional(titleOptional);
    }

}
