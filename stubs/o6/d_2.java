// Stand-in (stubs/) for a shrunk transport backend registry.
package o6;

public class d_2 {
}
