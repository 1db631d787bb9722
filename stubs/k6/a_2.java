// Stand-in (stubs/) for a shrunk transport event: payload, priority and product data.
package k6;

public final class a_2 {
    public Object a;
    public Object b;
    public d_2 c;
}
