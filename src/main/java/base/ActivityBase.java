package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e1_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import activityresult.ResultCallback;

import back.BackDispatcher;

import java.util.ArrayList;

import result.ResultLauncher;

/**
 * Base of the app's activities: its lifecycle (a), its fragment manager (r()), the back dispatcher
 * that onBackPressed goes through (h()) and the activity-result launchers it registers.
 */
public abstract class ActivityBase extends Activity implements LifecycleOwner {
    public final LifecycleRegistry a = new LifecycleRegistry(this);
    private final BackDispatcher backDispatcher = new BackDispatcher();
    private final e1_2 fragmentManager = new e1_2();
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    @Override
    public LifecycleRegistry getLifecycle() {
        return a;
    }

    public final BackDispatcher h() {
        return backDispatcher;
    }

    public final e1_2 r() {
        return fragmentManager;
    }

    /** Makes the toolbar this activity's action bar; the theme has no window action bar. */
    public final void v(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The launcher's request code is its place in the list, so each result reaches its own callback. */
    public final ResultLauncher registerForActivityResult(z0_2 contract, ResultCallback callback) {
        ResultLauncher launcher = new ResultLauncher(this, contract, callback, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 1 || requestCode > launchers.size()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ResultLauncher launcher = launchers.get(requestCode - 1);
        launcher.callback.onResult(launcher.contract.c(resultCode, data));
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.b()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        a.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        a.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        a.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
