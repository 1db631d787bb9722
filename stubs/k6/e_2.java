// Stand-in (stubs/) for a shrunk transport payload transformer.
package k6;

public interface e_2 {
    Object apply(Object value);
}
