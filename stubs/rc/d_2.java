// Stand-in (stubs/) for a shrunk ad SDK dependency.
package rc;

public class d_2 {
}
