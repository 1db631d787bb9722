// Stand-in (stubs/) for the AndroidX ViewDragHelper: edge size o, and s moves a child to a position (at once, no animation).
package androidx.customview.widget;

import android.view.View;

public class ViewDragHelper {
    public int mEdgeSize;

    public ViewDragHelper(int edgeSize) {
        mEdgeSize = edgeSize;
    }

    /** Returns whether the slide still needs animating; this stand-in never does. */
    public boolean smoothSlideViewTo(View child, int left, int top) {
        child.offsetLeftAndRight(left - child.getLeft());
        child.offsetTopAndBottom(top - child.getTop());
        return false;
    }
}
