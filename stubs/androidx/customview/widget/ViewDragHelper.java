// Stand-in (stubs/) for the AndroidX ViewDragHelper: edge size o, and s moves a child to a position (at once, no animation).
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public int o;

    public ViewDragHelper(int edgeSize) {
        o = edgeSize;
    }

    /** Returns whether the slide still needs animating; this stand-in never does. */
    public boolean s(View child, int left, int top) {
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
        return false;
    }
}
