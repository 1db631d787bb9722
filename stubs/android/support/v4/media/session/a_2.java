// Stand-in (stubs/) for a shrunk static helper class: f compares two values, null first.
package android.support.v4.media.session;

public final class a_2 {
    public static int f(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
