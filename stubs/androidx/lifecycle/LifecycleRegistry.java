// Stand-in (stubs/) for the AndroidX LifecycleRegistry: keeps the owner's last event and tells observers of each new one.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    private final t_2 owner;
    private final ArrayList<r_2> observers = new ArrayList<>();
    public m_2 state;

    public LifecycleRegistry(t_2 owner) {
        this.owner = owner;
    }

    public void a(r_2 observer) {
        observers.add(observer);
    }

    public void c(r_2 observer) {
        observers.remove(observer);
    }

    /** True between ON_START and ON_STOP. */
    public boolean d() {
        return state == m_2.ON_START || state == m_2.ON_RESUME || state == m_2.ON_PAUSE;
    }

    public void b(m_2 event) {
        state = event;
        for (r_2 observer : new ArrayList<>(observers)) {
            observer.a(owner, event);
        }
    }
}
