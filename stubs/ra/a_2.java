// Stand-in (stubs/) for a shrunk ad SDK cached-video key: cache folder and file name.
package ra;

public final class a_2 {
    public String a;
    public String b;

    public String csi() {
        return a;
    }

    public String sns() {
        return b;
    }
}
