// Stand-in (stubs/) for a shrunk transport event builder.
package n6;

import java.util.Map;

public final class h_2 {
    public String a;
    public Object b;
    public l_2 c;
    public long d;
    public long e;
    public Map<String, String> f;
    public Integer g;

    public i_2 b() {
        return new i_2(a, b, c, d, e, f, g);
    }
}
