// Stand-in (stubs/) for a shrunk ad SDK dependency.
package ee;

public class l_2 {
}
