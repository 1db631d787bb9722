// Stand-in (stubs/) for a shrunk AndroidX activity-result launcher: its activity, contract and callback.
package f;

public final class g_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public g_2(Object activity, Object contract, Object callback) {
        a = activity;
        b = contract;
        c = callback;
    }
}
