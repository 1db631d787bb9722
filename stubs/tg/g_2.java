// Stand-in (stubs/) for a shrunk ad SDK dependency.
package tg;

public class g_2 {
}
