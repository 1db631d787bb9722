// Stand-in (stubs/) for a shrunk transport product data.
package k6;

public final class d_2 {
    public Integer a;
}
