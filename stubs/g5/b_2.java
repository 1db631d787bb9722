// Stand-in (stubs/) for a shrunk ad SDK cache-folder provider.
package g5;

public interface b_2 {
}
