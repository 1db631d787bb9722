// Stand-in (stubs/) for Lottie's logger.
package a4;

import android.util.Log;

public final class d_2 {
    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
