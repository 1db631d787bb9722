// Stand-in (stubs/) for a shrunk Dagger provider.
package og;

public interface a_2 {
    Object get();
}
