/*
 * Gives a ViewPager2 two pages, each a BaseFragment, held by the given fragment manager and tied
 * to the given lifecycle.
 */
package ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.BaseFragment;

/** The main screen's pages, one per tab (scans, favorites). */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, LifecycleRegistry lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position is ignored, so both pages get a new BaseFragment of the same type.
        return new BaseFragment();
    }
}
