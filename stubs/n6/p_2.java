// Stand-in (stubs/) for a shrunk transport runtime: event store and its two clocks.
package n6;

public final class p_2 {
    public k_2 c;
    public m_2 a = new m_2(false);
    public m_2 b = new m_2(true);
}
