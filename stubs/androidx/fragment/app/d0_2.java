// Stand-in (stubs/) for an unchecked exception about data that does not fit its expected JSON shape at a path.
package androidx.fragment.app;

public class d0_2 extends RuntimeException {
    public d0_2(String message) {
        super(message);
    }
}
