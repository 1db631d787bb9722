/*
 * Sends broadcasts with an options bundle; withDefaults marks options to share the sender's
 * identity and returns them for chaining.
 */
package broadcast;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastHelper {
    public static void sendBroadcast(Context context, Intent intent, Bundle options) {
        // The permission is null, so no permission limits which receivers get it.
        context.sendBroadcast(intent, null, options);
    }

    public static BroadcastOptions withDefaults(BroadcastOptions options) {
        options.setShareIdentityEnabled(true);
        return options;
    }
}
