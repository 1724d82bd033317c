package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zalnomex.tintinpago.MainActivity;

/** An item of digital_date_filter_menu: becomes the date filter and its text, and reloads the list. */
public final class DateFilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public DateFilterMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.dateFilter = item.getItemId();
        activity.textDigitalDateFilter.setText(item.getTitle());
        activity.loadPage(true);
        return true;
    }
}
