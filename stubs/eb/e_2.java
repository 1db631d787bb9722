// Stand-in (stubs/) for a shrunk Firebase component factory.
package eb;

public interface e_2 {
    Object create(c_2 container);
}
