/*
 * Tests three helpers. ActionModeWrapper is shown in an ActionBarContextView, and its menu's
 * events reach a ModeCallbackHolder. LineHeightTextView takes its line height from a text
 * appearance, either directly or through a theme attribute. AttributeArrays keeps parallel id and
 * value arrays that must keep every added entry. The context uses the app theme so that AppCompat
 * views can resolve their styled attributes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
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
        // The wrapper's fields are wired by hand, and making the mode the menu's callback routes
        // menu events back through it.
        ActionModeWrapper mode = new ActionModeWrapper();
        mode.context = context;
        mode.actionBarView = new ActionBarContextView(context);
        mode.menu = new MenuBuilder(context);
        mode.menu.setCallback(mode);
        // The handler records the clicked item and returns true because it is non-null. The
        // overrides count prepare and destroy calls.
        mode.callback = new ModeCallbackHolder((ActionItemHandler) (m, item) -> (clicked = item) != null) {
            public boolean onPrepare(ActionModeWrapper m, MenuBuilder menu) { return ++prepared > 0; }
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

        // Both invalidate and the menu's mode change run prepare, giving 2.
        mode.invalidate();
        mode.menu.changeMenuMode();
        assertEquals(2, prepared);
        MenuItem item = mode.menu.add("Borrar");
        // performItemAction must reach the item handler and report the item as handled.
        assertTrue(mode.menu.performItemAction(item, 0));
        assertSame(item, clicked);

        // A second finish must not destroy again, so the count stays at 1.
        mode.finish();
        mode.finish();
        assertEquals(1, destroyed);
    }

    @Test
    public void textAppearanceSetsLineHeightDirectlyOrThroughTheTheme() {
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        // The style sets a line height of 200, and a style that points to a theme attribute must
        // resolve to the same 200.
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
        int[] ints = new int[12], ids = new int[12];
        float[] floats = new float[12];
        String[] strings = new String[12];
        // Twelve entries of each kind are added. Each value array, cut to its count, must match
        // the inputs in order, and among the booleans only id 2 is true.
        for (int i = 0; i < 12; i++) {
            ints[i] = 10 + i; ids[i] = i; floats[i] = i / 2f; strings[i] = "s" + i;
            a.addInt(i, ints[i]);
            a.addFloat(i, floats[i]);
            a.addString(i, strings[i]);
            a.addBool(i, i == 2);
        }
        assertArrayEquals(ints, java.util.Arrays.copyOf(a.intValues, a.intCount));
        assertArrayEquals(floats, java.util.Arrays.copyOf(a.floatValues, a.floatCount), 0f);
        assertArrayEquals(strings, java.util.Arrays.copyOf(a.stringValues, a.stringCount));
        assertArrayEquals(ids, java.util.Arrays.copyOf(a.boolIds, a.boolCount));
        assertTrue(a.boolValues[2]);
    }
}
