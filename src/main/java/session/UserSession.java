package session;

import androidx.lifecycle.m_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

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

    public void observe(t_2 owner, UserObserver observer) {
        Entry entry = new Entry(owner, observer);
        entries.add(entry);
        owner.getLifecycle().a(entry);
        entry.deliver();
    }

    public void update(UserProfile user) {
        current = user;
        version++;
        for (Entry entry : new ArrayList<>(entries)) {
            entry.deliver();
        }
    }

    private final class Entry implements r_2 {
        final t_2 owner;
        final UserObserver observer;
        int seen = -1;

        Entry(t_2 owner, UserObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void deliver() {
            if (seen != version && owner.getLifecycle().d()) {
                seen = version;
                observer.onChanged(current);
            }
        }

        @Override
        public void a(t_2 source, m_2 event) {
            if (event == m_2.ON_DESTROY) {
                entries.remove(this);
                owner.getLifecycle().c(this);
            } else {
                deliver();
            }
        }
    }
}
