// Stand-in (stubs/) for a shrunk Firebase component container.
package eb;

public interface c_2 {
}
