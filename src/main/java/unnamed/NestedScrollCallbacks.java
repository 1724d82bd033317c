/*
 * Callback contract for nested scrolling: start, accept, pre-scroll and stop events, each with a
 * type argument, plus a hook that lays out a child of a ViewGroup at given bounds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface NestedScrollCallbacks {
    void layoutChildAt(ViewGroup viewGroup, int index, int l, int t, int r, int b);

    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);

    void onNestedScrollAccepted(View v, View v2, int axes, int type);

    boolean onStartNestedScroll(View v, View v2, int axes, int type);

    void onStopNestedScroll(View target, int type);
}
