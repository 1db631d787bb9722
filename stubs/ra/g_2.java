// Stand-in (stubs/) for a shrunk ad SDK dependency.
package ra;

public class g_2 {
}
