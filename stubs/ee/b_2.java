// Stand-in (stubs/) for a shrunk ad SDK dependency.
package ee;

public class b_2 {
}
