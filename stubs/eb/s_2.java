// Stand-in (stubs/) for a shrunk Firebase qualified component key.
package eb;

public class s_2 {
}
