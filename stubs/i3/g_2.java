// Stand-in (stubs/) for a shrunk ad SDK video-folder helper for splash videos.
package i3;

import android.content.Context;

import xc.n_2;

public final class g_2 {
    public final Context a;
    public final n_2 b;

    public g_2(Context context, n_2 config) {
        a = context;
        b = config;
    }
}
