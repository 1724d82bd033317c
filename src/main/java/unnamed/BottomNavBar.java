package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The main screen's bottom navigation: Material's BottomNavigationView. */
public class BottomNavBar extends BottomNavigationView {
    public BottomNavBar(Context context) {
        super(context);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
