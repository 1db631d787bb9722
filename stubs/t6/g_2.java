// Stand-in (stubs/) for a shrunk result-callback lambda bound to its owner, by kind.
package t6;

public final class g_2 {
    public final Object a;
    public final int b;

    public g_2(Object owner, int kind) {
        a = owner;
        b = kind;
    }
}
