// Stand-in (stubs/) for a shrunk ad SDK component built from its five dependencies.
package he;

public final class d_2 {
    public final ee.d1_2 a;
    public final rc.d_2 b;
    public final ee.b_2 c;
    public final e_2 d;
    public final p_2 e;

    public d_2(ee.d1_2 a, rc.d_2 b, ee.b_2 c, e_2 d, p_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
