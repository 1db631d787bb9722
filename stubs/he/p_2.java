// Stand-in (stubs/) for a shrunk ad SDK dependency.
package he;

public class p_2 {
}
