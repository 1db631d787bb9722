/*
 * Each framework lifecycle callback is relayed to the LifecycleRegistry, so lifecycle observers,
 * such as the back dispatcher's destroy hooks, follow this activity. Upward events (create, start,
 * resume) are sent after the super call, and downward ones (pause, stop, destroy) before it. A
 * returned result is routed by its request code to the launcher registered under that code, parsed
 * by the launcher's contract and handed to the launcher's callback.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ActivityResultContract;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import activityresult.ResultCallback;

import back.BackDispatcher;

import java.util.ArrayList;

import result.ResultLauncher;

/**
 * Base of the app's activities: its lifecycle, its fragment manager, the back dispatcher that
 * onBackPressed goes through and the activity-result launchers it registers.
 */
public abstract class ActivityBase extends Activity implements LifecycleOwner {
    /**
     * Receives the events that the lifecycle overrides below relay; getLifecycle exposes it to
     * observers.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final BackDispatcher backDispatcher = new BackDispatcher();
    private final FragmentManager fragmentManager = new FragmentManager();
    private final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public final BackDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** Makes the toolbar this activity's action bar; the theme has no window action bar. */
    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The launcher's request code is its place in the list, so each result reaches its own callback. */
    public final ResultLauncher registerForActivityResult(ActivityResultContract contract, ResultCallback callback) {
        // Codes start at 1, so the third launcher registered gets code 3 and is stored at index 2.
        ResultLauncher launcher = new ResultLauncher(this, contract, callback, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code of 0, or one above the list size, such as a request started without a launcher,
        // is left to Activity.
        if (requestCode < 1 || requestCode > launchers.size()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A code from 1 to the list size maps to index requestCode - 1.
        ResultLauncher launcher = launchers.get(requestCode - 1);
        launcher.callback.onResult(launcher.contract.parseResult(resultCode, data));
    }

    @Override
    public void onBackPressed() {
        // The dispatcher gets the press first, and Activity's default handling runs only when no
        // enabled callback took it.
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // ON_DESTROY makes the back dispatcher drop the callbacks registered with this activity as
        // their owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
