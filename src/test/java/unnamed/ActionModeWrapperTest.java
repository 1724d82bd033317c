package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionBarContextView;
import com.zalnomex.tintinpago.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionModeWrapperTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private int prepared, destroyed;
    private MenuItem clicked;

    @Test
    public void showsInTheContextViewAndReportsMenuEvents() {
        ActionModeWrapper mode = new ActionModeWrapper();
        mode.context = context;
        mode.actionBarView = new ActionBarContextView(context);
        mode.menu = new MenuState(context);
        mode.menu.setCallback(mode);
        mode.callback = new ModeCallbackHolder((ActionItemHandler) (m, item) -> (clicked = item) != null) {
            public boolean onPrepare(ActionModeWrapper m, MenuState menu) { return ++prepared > 0; }
            public void onDestroy(ActionModeWrapper m) { destroyed++; }
        };

        mode.setTitle("Ventas");
        mode.setSubtitle(R.string.app_name);
        assertEquals("Ventas", mode.getTitle().toString());
        assertEquals(context.getString(R.string.app_name), mode.getSubtitle().toString());

        View custom = new View(context);
        mode.setCustomView(custom);
        assertSame(custom, mode.getCustomView());
        mode.setCustomView(null);
        assertNull(mode.getCustomView());

        mode.invalidate();
        mode.menu.changeMenuMode();
        assertEquals(2, prepared);
        MenuItem item = mode.menu.add("Borrar");
        assertTrue(mode.menu.performItemAction(item, 0));
        assertSame(item, clicked);

        mode.finish();
        mode.finish();
        assertEquals(1, destroyed);
    }

    @Test
    public void textAppearanceSetsLineHeightDirectlyOrThroughTheTheme() {
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, com.google.android.material.R.style.TestStyleWithLineHeight);
        assertEquals(200, view.getLineHeight());

        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.TestThemeWithLineHeight);
        LineHeightTextView other = new LineHeightTextView(themed, null, 0);
        other.setTextAppearance(themed, com.google.android.material.R.style.TestStyleWithThemeLineHeightAttribute);
        assertEquals(200, other.getLineHeight());
    }

    @Test
    public void attributeArraysGrowPastTheirInitialSize() {
        AttributeArrays a = new AttributeArrays();
        for (int i = 0; i < 12; i++) {
            a.addInt(i, 10 + i);
            a.addFloat(i, i / 2f);
            a.addString(i, "s" + i);
            a.addBool(i, i == 2);
        }
        assertEquals(12, a.intCount);
        assertEquals(21, a.intValues[11]);
        assertEquals(5.5f, a.floatValues[11], 0f);
        assertEquals("s11", a.stringValues[11]);
        assertEquals(11, a.boolIds[11]);
        assertTrue(a.boolValues[2]);
    }
}
