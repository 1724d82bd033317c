/*
 * Contract for an object that holds a MenuItemImpl, read and replaced through a getter and a
 * setter.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemView {
    MenuItemImpl getItemData();

    void setItemData(MenuItemImpl item);
}
