// Stand-in (stubs/) for a shrunk ad SDK cache folder: its files and its file limit.
package g5;

import java.io.File;

public final class a_2 {
    public final File[] a;
    public final int b;

    public a_2(File[] files, int maxFiles) {
        a = files;
        b = maxFiles;
    }
}
