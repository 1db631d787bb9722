// Stand-in (stubs/) for the AndroidX ViewPager2: holds its adapter and the selected page, clamped to the adapter's pages.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = -1;
    private boolean userInputEnabled = true;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Unlike AndroidX, which throws on limits below 1 other than -1, this stores any value
     * unchecked.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }
}
