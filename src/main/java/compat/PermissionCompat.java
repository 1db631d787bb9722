/*
 * Forwards permission checks and requests to the platform, checking against this process's own pid
 * and uid.
 */
package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/** Runtime permission check and request. */
public final class PermissionCompat {
    /** 0 when granted, -1 when denied. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result reaches the activity's onRequestPermissionsResult with the same requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
