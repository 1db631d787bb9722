// Stand-in (stubs/) for the AndroidX LifecycleEventObserver.
package androidx.lifecycle;

public interface r_2 {
    void a(t_2 owner, m_2 event);
}
