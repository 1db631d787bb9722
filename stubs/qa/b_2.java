// Stand-in (stubs/) for a shrunk ads context object.
package qa;

public class b_2 {
}
