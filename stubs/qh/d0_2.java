// Stand-in (stubs/) for a shrunk kotlinx state flow: one value, set by compare-and-set (null expect sets always).
package qh;

public class d0_2 {
    public volatile Object a;

    public synchronized boolean e(Object expect, Object update) {
        if (expect != null && !expect.equals(a)) {
            return false;
        }
        a = update;
        return true;
    }
}
