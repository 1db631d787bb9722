// Stand-in (stubs/) for the AndroidX LifecycleOwner.
package androidx.lifecycle;

public interface t_2 {
    LifecycleRegistry getLifecycle();
}
