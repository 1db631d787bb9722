// Stand-in (stubs/) for a shrunk transport encoding.
package k6;

public final class c_2 {
}
