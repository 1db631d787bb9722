// Stand-in (stubs/) for a shrunk AndroidX lambda: a saved-state provider bound to its owner, by kind.
package androidx.fragment.app;

public final class u0_2 {
    public final Object a;
    public final int b;

    public u0_2(Object owner, int kind) {
        a = owner;
        b = kind;
    }
}
