// Stand-in (stubs/) for a shrunk Dagger factory.
package p6;

public interface b_2 {
    Object get();
}
