/*
 * Writes animation traces and warnings under one log tag.
 */
package logging;

import android.util.Log;

public final class AnimLogger {
    private static final String TAG = "LOTTIE";

    // Logs the calling method at debug level.
    public static void trace() {
        // Frame 0 is trace itself and frame 1 is its caller; the guard skips the stack walk when
        // debug logging is off.
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
