// Stand-in (stubs/) for a shrunk transport schedule callback (null on success).
package k6;

public interface g_2 {
    void a(Exception error);
}
