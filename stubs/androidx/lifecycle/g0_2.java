// Stand-in (stubs/) for the AndroidX ProcessLifecycleOwner: ON_START when the first activity starts, ON_STOP when the last stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class g0_2 implements t_2, Application.ActivityLifecycleCallbacks {
    public static final g0_2 i = new g0_2();
    public final LifecycleRegistry f = new LifecycleRegistry(this);
    private int started;
    private Application app;

    @Override
    public LifecycleRegistry getLifecycle() {
        return f;
    }

    // Dispatched after the activities' own onActivityStarted callbacks have run.
    @Override
    public void onActivityPostStarted(Activity activity) {
        // One application is one process: a new one (a new run) counts afresh.
        if (app != activity.getApplication()) {
            app = activity.getApplication();
            started = 0;
        }
        if (++started == 1) {
            f.b(m_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            f.b(m_2.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
