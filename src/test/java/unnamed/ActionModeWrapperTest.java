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
        a.intKeys = new int[1]; a.intValues = new int[1];
        a.floatKeys = new int[1]; a.floatValues = new float[1];
        a.stringIds = new int[1]; a.stringValues = new String[1];
        a.boolIds = new int[1]; a.boolValues = new boolean[1];
        for (int i = 0; i < 3; i++) {
            a.addInt(i, 10 + i);
            a.addFloat(i, i / 2f);
            a.addString(i, "s" + i);
            a.addBool(i, i == 2);
        }
        assertArrayEquals(new int[] {10, 11, 12}, java.util.Arrays.copyOf(a.intValues, a.intCount));
        assertArrayEquals(new float[] {0f, .5f, 1f}, java.util.Arrays.copyOf(a.floatValues, a.floatCount), 0f);
        assertArrayEquals(new String[] {"s0", "s1", "s2"}, java.util.Arrays.copyOf(a.stringValues, a.stringCount));
        assertArrayEquals(new int[] {0, 1, 2}, java.util.Arrays.copyOf(a.boolIds, a.boolCount));
        assertTrue(a.boolValues[2]);
    }
}
