// Stand-in (stubs/) for a shrunk Firestore snapshot version.
package hc;

public class n_2 {
}
