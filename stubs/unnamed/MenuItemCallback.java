// Stands in for AppCompat's MenuBuilder.Callback, taking the menu as a MenuState.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemCallback extends MenuBuilder.Callback {
    boolean onMenuItemSelected(MenuState menu, MenuItem item);

    void onMenuModeChange(MenuState menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemSelected((MenuState) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onMenuModeChange((MenuState) menu);
    }
}
