/*
 * Wraps a MediaCache whose splashDir deque holds stored token strings, and peekToken reads the head
 * entry without removing it as a TokenEntry. The cache field must be set before peekToken runs, as
 * TokenStoreLoader does right after construction.
 */
package app.instanceid;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.media.MediaCache;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStore {

    public final ScheduledThreadPoolExecutor executor;

    public static WeakReference<TokenStore> instance;

    public MediaCache cache;

    public TokenStore(SharedPreferences preferences,
                      ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public synchronized TokenEntry peekToken() {
        MediaCache cache = this.cache;
        String head;
        // Locking the deque itself keeps the peek consistent with other users of the same deque.
        synchronized ((ArrayDeque) cache.splashDir) {
            head = (String) ((ArrayDeque) cache.splashDir).peek();
        }
        boolean empty = TextUtils.isEmpty(head);
        TokenEntry entry = null;
        if (!empty) {
            // Stored entries are two parts joined by "!"
            String[] parts = head.split("!", -1);
            // Split with limit -1 keeps trailing empty parts, so "a!" gives two parts, while
            // "a!b!c" gives three and yields null.
            if (parts.length == 2) {
                entry = new TokenEntry(parts[0], parts[1]);
            }
        }
        return entry;
    }

}
