// Stand-in (stubs/) for a shrunk ad SDK config.
package xc;

public class n_2 {
}
