package back;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.scan.BackCallbackRegistry;

import java.util.ArrayList;

/** Hands a back press to the last enabled callback; each callback leaves when its owner is destroyed. */
public final class BackDispatcher {
    private final ArrayList<BackCallbackRegistry> callbacks = new ArrayList<>();

    public void addCallback(BackCallbackRegistry callback, LifecycleOwner owner) {
        callbacks.add(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(callback);
            }
        });
    }

    /** False when no callback is enabled, so the activity handles the press itself. */
    public boolean onBackPressed() {
        for (int index = callbacks.size() - 1; index >= 0; index--) {
            BackCallbackRegistry callback = callbacks.get(index);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
