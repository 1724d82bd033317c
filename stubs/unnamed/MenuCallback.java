// Stands in for AppCompat's MenuPresenter.Callback: told when a menu closes or opens a submenu.
package unnamed;

public interface MenuCallback {
    void onStateChanged(MenuState menu, boolean allMenusAreClosing);

    /** Whether the callback handled opening subMenu. */
    boolean isComplete(MenuState subMenu);
}
