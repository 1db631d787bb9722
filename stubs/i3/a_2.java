// Stand-in (stubs/) for a shrunk ad SDK video-folder helper by index (0 reward, 1 brand, 2 default).
package i3;

import android.content.Context;

import xc.n_2;

public final class a_2 {
    public final Context a;
    public final n_2 b;
    public final int c;

    public a_2(Context context, n_2 config, int index) {
        a = context;
        b = config;
        c = index;
    }
}
