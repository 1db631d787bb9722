// Stand-in (stubs/) for the shrunk kotlinx NULL marker.
package rh;

public final class b_2 {
    public static final Object b = new Object();
}
