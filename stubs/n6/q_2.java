// Stand-in (stubs/) for a shrunk transport component that provides itself.
package n6;

public class q_2 {
    public Object get() {
        return this;
    }
}
