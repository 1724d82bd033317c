// Stands in for AppCompat's MenuBuilder, under the name the action mode and MultiFactory use.
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuState extends MenuBuilder {
    public MenuState(Context context) {
        super(context);
    }
}
