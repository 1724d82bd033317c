// Stands in for AppCompat's MenuItemImpl: the item a menu item view shows.
package unnamed;

import android.view.MenuItem;

public interface MenuItemData extends MenuItem {
}
