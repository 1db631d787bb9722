// Stand-in (stubs/) for a shrunk backoff-state class: the value b read from the counter c.
package androidx.recyclerview.widget;

public class c_2 {
    public final long b;
    public final Object c;

    public c_2(long b, Object c) {
        this.b = b;
        this.c = c;
    }
}
