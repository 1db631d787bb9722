// Stand-in (stubs/) for the AndroidX FragmentStateAdapter: the pages a ViewPager2 shows, one fragment each.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

public abstract class FragmentStateAdapter {
    public final FragmentManager fragmentManager;
    public final LifecycleRegistry lifecycle;

    public FragmentStateAdapter(FragmentManager fragmentManager, LifecycleRegistry lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
