// Stand-in (stubs/) for a shrunk built transport event.
package n6;

import java.util.Map;

/**
 * Holds the seven event values its constructor is given, as given.
 */
public final class i_2 {
    public final String a;
    public final Object b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map<String, String> f;
    public final Integer g;

    public i_2(String a, Object b, l_2 c, long d, long e, Map<String, String> f, Integer g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
