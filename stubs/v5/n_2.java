// Stand-in (stubs/) for a shrunk image-picker callback.
package v5;

public class n_2 {
}
