// Stand-in (stubs/) for a shrunk ad SDK component built from its five dependencies.
package ee;

public final class o0_2 {
    public final ra.g_2 a;
    public final rc.d_2 b;
    public final he.k_2 c;
    public final l_2 d;
    public final tg.g_2 e;

    public o0_2(ra.g_2 a, rc.d_2 b, he.k_2 c, l_2 d, tg.g_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
