/*
 * Reacts to a tab selection in one of three hosts chosen by mode: a ScanActivity that switches
 * between two pages by visibility, a ViewPager, or the pager in a MainActivity's views, which move
 * to the tab's position.
 */
package app.scan;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.cyletia.android.scanner.ui.main.MainActivity;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

import tabs.Tab;
import tabs.TabListener;

public final class TabSelectListener implements TabListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which activities and views both implement, so one field can hold
     * any of the three hosts.
     */
    public final KeyEvent.Callback host;

    public TabSelectListener(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        switch (mode) {
            case 0:
                // Tab 0 makes firstPage VISIBLE (0) and secondPage GONE (8); any other position
                // swaps them.
                if (tab.position == 0) {
                    ((ScanActivity) host).views.firstPage.setVisibility(View.VISIBLE);
                    ((ScanActivity) host).views.secondPage.setVisibility(View.GONE);
                } else {
                    ((ScanActivity) host).views.firstPage.setVisibility(View.GONE);
                    ((ScanActivity) host).views.secondPage.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                ((ViewPager) host).setCurrentItem(tab.position);
                break;
            default:
                ((ViewPager2) ((MainActivity) host).views.viewPager).setCurrentItem(tab.position);
                break;
        }
    }
}
