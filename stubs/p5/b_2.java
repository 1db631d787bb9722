// Stand-in (stubs/) for a shrunk ad SDK preload entry and the video it holds.
package p5;

public final class b_2 {
    public ra.a_2 b;
}
