// Stand-in (stubs/) for a shrunk transport clock.
package u6;

public class f_2 {
}
