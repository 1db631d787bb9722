// Stand-in (stubs/) for a shrunk ad SDK dependency.
package ee;

public class d1_2 {
}
