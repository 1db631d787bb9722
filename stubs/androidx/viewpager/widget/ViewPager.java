// Stand-in (stubs/) for the ViewPager: a FrameLayout that keeps the selected page index; ItemInfo is its page record.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private int currentItem;

    public static class ItemInfo {
        public int position;
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }
}
