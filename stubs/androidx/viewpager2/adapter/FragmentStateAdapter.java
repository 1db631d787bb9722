// Stand-in (stubs/) for the AndroidX FragmentStateAdapter: the pages a ViewPager2 shows, one fragment each.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e1_2;
import androidx.lifecycle.LifecycleRegistry;

public abstract class FragmentStateAdapter {
    public final e1_2 fragmentManager;
    public final LifecycleRegistry lifecycle;

    public FragmentStateAdapter(e1_2 fragmentManager, LifecycleRegistry lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
