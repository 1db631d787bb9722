// Stand-in (stubs/) for the AndroidX Fragment: the host context it is attached to and its onCreate hook.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment {
    public Context context;

    public void onCreate(Bundle savedInstanceState) {
    }

    public final Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
