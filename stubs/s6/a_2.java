// Stand-in (stubs/) for a shrunk transport scheduler built from its executor, backends, store and clocks.
package s6;

import java.util.concurrent.Executor;

public final class a_2 {
    public final Executor a;
    public final o6.d_2 b;
    public final n6.q_2 c;
    public final u6.f_2 d;
    public final u6.f_2 e;

    public a_2(Executor a, o6.d_2 b, n6.q_2 c, u6.f_2 d, u6.f_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
