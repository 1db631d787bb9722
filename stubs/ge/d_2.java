// Stand-in (stubs/) for a shrunk Dagger lazy provider.
package ge;

public interface d_2 {
    Object get();
}
