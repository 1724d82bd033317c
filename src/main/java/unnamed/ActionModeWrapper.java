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

/**
 * Action mode shown in an ActionBarContextView. Title, subtitle and custom view go to that view,
 * and menu events go to callback.
 */
public final class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
    public MenuBuilder menu;
    public ActionBarContextView actionBarView;
    public ModeCallbackHolder callback;
    public boolean finished;
    public Context context;
    public WeakReference customViewRef;

    @Override
    public final void finish() {
        // finish() is idempotent: onDestroy runs at most once, however often this is called.
        if (this.finished) {
            return;
        }
        this.finished = true;

        this.callback.onDestroy(this);
    }

    @Override
    public final View getCustomView() {
        // The custom view is held weakly, so this returns null when none was set or the view has
        // been collected.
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
        return new SupportMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder ALLOW_CROSS_CALL, MenuItem item) {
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
    public final void setCustomView(View ALLOW_CROSS_CALL) {
        this.actionBarView.setCustomView(ALLOW_CROSS_CALL);
        // Passing null clears the stored reference as well as the view.
        WeakReference reference = ALLOW_CROSS_CALL != null ? new WeakReference(ALLOW_CROSS_CALL) : null;
        this.customViewRef = reference;
    }

    @Override
    public final void setSubtitle(int ALLOW_CROSS_CALL) {
        CharSequence subtitle = this.context.getString(ALLOW_CROSS_CALL);
        setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(CharSequence ALLOW_CROSS_CALL) {
        this.actionBarView.setSubtitle(ALLOW_CROSS_CALL);
    }

    @Override
    public final void setTitle(int ALLOW_CROSS_CALL) {
        CharSequence title = this.context.getString(ALLOW_CROSS_CALL);
        setTitle(title);
    }

    @Override
    public final void setTitle(CharSequence ALLOW_CROSS_CALL) {
        this.actionBarView.setTitle(ALLOW_CROSS_CALL);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder ALLOW_CROSS_CALL) {
        // The menu is prepared again through callback before the overflow is shown. Without a
        // presenter, only that preparation happens.
        invalidate();
        this.actionBarView.showOverflowMenu();
    }

    @Override
    public final void setTitleOptionalHint(boolean ALLOW_CROSS_CALL) {
        // The hint is kept on this object and also pushed to the view.
        super.setTitleOptionalHint(ALLOW_CROSS_CALL);
        this.actionBarView.setTitleOptional(ALLOW_CROSS_CALL);
    }

}
