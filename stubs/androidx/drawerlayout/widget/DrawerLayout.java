// Stand-in (stubs/) for the AndroidX DrawerLayout: children with a horizontal layout_gravity are drawers, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import drawer.DrawerLayoutParams;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public boolean mChildrenCanceledTouch;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    // A child without layout_gravity (-1) is content, not a drawer.
    private int side(int gravity) {
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        return side(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity) != 0;
    }

    /** The drawer whose absolute gravity matches, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = side(gravity);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (side(((FrameLayout.LayoutParams) child.getLayoutParams()).gravity) == wanted) {
                return child;
            }
        }
        return null;
    }

    public static boolean isDrawerOpen(View drawer) {
        return ((DrawerLayoutParams) drawer.getLayoutParams()).open;
    }

    /** Lock mode of a drawer: always unlocked. */
    public int getDrawerLockMode(View drawer) {
        return LOCK_MODE_UNLOCKED;
    }

    /**
     * The drawer shows at once here. AndroidX openDrawer(View) slides it open with animation.
     */
    public void openDrawer(View drawer) {
        ((DrawerLayoutParams) drawer.getLayoutParams()).open = true;
        drawer.setVisibility(VISIBLE);
    }

    /**
     * The animate flag is ignored in this stub: the drawer closes and turns invisible at once,
     * whereas AndroidX slides it shut when the flag is true.
     */
    public void closeDrawer(View drawer, boolean animate) {
        DrawerLayoutParams params = (DrawerLayoutParams) drawer.getLayoutParams();
        params.open = false;
        params.peeking = false;
        drawer.setVisibility(INVISIBLE);
    }

    public void closeDrawers() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (isDrawer(child)) {
                closeDrawer(child, true);
            }
        }
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
