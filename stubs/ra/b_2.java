// Stand-in (stubs/) for a shrunk ad SDK video-cache file helper: the cached file and its partial download.
package ra;

import java.io.File;

public final class b_2 {
    public static File o(String folder, String name) {
        return new File(folder, name);
    }

    public static File b(String folder, String name) {
        return new File(folder, name + ".temp");
    }
}
