// Stand-in (stubs/) for the AndroidX FragmentManager: an activity's back stack of fragments and the logging switch.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Fragment> backStack = new ArrayList<>();

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Pops the top back-stack entry; false when the stack is empty. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        return true;
    }
}
