package session;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import user.UserProfile;

/**
 * The signed-in user, observable like LiveData: an observer hears each new value while its owner
 * is started, catches up when the owner starts again, and is dropped when the owner is destroyed.
 * Used on the main thread.
 */
public final class UserSession {
    private final ArrayList<Entry> entries = new ArrayList<>();
    private UserProfile current;
    /** -1 until the first update: observers hear nothing before it. */
    private int version = -1;

    public UserProfile getCurrentUser() {
        return current;
    }

    public void observe(LifecycleOwner owner, UserObserver observer) {
        Entry entry = new Entry(owner, observer);
        entries.add(entry);
        owner.getLifecycle().addObserver(entry);
        entry.deliver();
    }

    public void update(UserProfile user) {
        current = user;
        version++;
        for (Entry entry : new ArrayList<>(entries)) {
            entry.deliver();
        }
    }

    private final class Entry implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final UserObserver observer;
        int seen = -1;

        Entry(LifecycleOwner owner, UserObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void deliver() {
            if (seen != version && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                seen = version;
                observer.onChanged(current);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                entries.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                deliver();
            }
        }
    }
}
