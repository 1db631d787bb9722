// Stand-in (stubs/) for Lottie's mutable pair.
package hb;

public class c_2 {
}
