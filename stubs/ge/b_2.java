// Stand-in (stubs/) for a shrunk Dagger factory.
package ge;

public interface b_2 {
    Object get();
}
