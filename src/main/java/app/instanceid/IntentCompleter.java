package app.instanceid;

import android.content.Intent;
import android.os.PowerManager;

/** Ends the work of a wakeful Intent: the wake lock held while it was handled is released once. */
public final class IntentCompleter {
    private static final String EXTRA_WAKEFUL = "wakeful_intent";
    public static PowerManager.WakeLock wakeLock;

    public static synchronized void complete(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.putExtra(EXTRA_WAKEFUL, false);
            wakeLock.release();
        }
    }
}
