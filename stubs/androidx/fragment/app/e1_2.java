// Stand-in (stubs/) for the AndroidX FragmentManager of an activity: its back stack of fragments.
package androidx.fragment.app;

import java.util.ArrayList;

public class e1_2 {
    public final ArrayList<Fragment> d = new ArrayList<>();

    /** Pops the top back-stack entry; false when the stack is empty. */
    public boolean Q() {
        if (d.isEmpty()) {
            return false;
        }
        d.remove(d.size() - 1);
        return true;
    }
}
