/*
 * Tests the topic operation queue that is loaded into TokenStore from the appid shared
 * preferences. Also tests CompletionHandler, whose kind picks what it finishes: an intent's wake
 * lock (0), a pending request (1) or a scheduled future (2). TokenStore.instance and
 * IntentCompleter.wakeLock are static, so reset clears both after each test and stops the
 * executor, and the next test starts from nothing.
 */
package app.instanceid;

import static org.junit.Assert.*;

import android.content.*;
import android.os.PowerManager;
import com.google.android.gms.tasks.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final ScheduledThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(1);

    @After
    public void reset() {
        TokenStore.instance = null;
        IntentCompleter.wakeLock = null;
        ex.shutdownNow();
    }

    TokenStore load() {
        // The loader's call result is cast to TokenRegistration to reach the store. The null
        // arguments are not used on the path these tests take.
        return ((TokenRegistration) new TokenStoreLoader(ctx, ex, null, null, null).call()).store;
    }

    @Test // built from the appid queue, then reused; peekToken takes only "a!b"
    public void loaderAndPeekToken() {
        // The doubled comma leaves an empty item, and the expected queue shows it is dropped.
        ctx.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("topic_operation_queue", "S!news,,U!old").commit();
        TokenStore store = load();
        // Loading twice returns the same store, so the static instance is reused.
        assertSame(store, load());
        ArrayDeque<String> queue = (ArrayDeque<String>) store.cache.splashDir;
        assertEquals(Arrays.asList("S!news", "U!old"), new ArrayList<>(queue));
        TokenEntry head = store.peekToken();
        assertEquals("S", head.operation);
        assertEquals("news", head.topic);
        // Each bad entry is pushed to the head. Two separators, no separator or an empty string
        // all make peekToken return null.
        for (String bad : new String[] {"a!b!c", "ab", ""}) {
            queue.addFirst(bad);
            assertNull(store.peekToken());
        }
        queue.addFirst("a!");
        // A trailing "!" is accepted and gives an empty topic.
        assertEquals("", store.peekToken().topic);
        queue.clear();
        assertNull(store.peekToken());
    }

    @Test
    public void completionHandlerKinds() {
        PowerManager.WakeLock lock = ctx.getSystemService(PowerManager.class).newWakeLock(1, "t");
        lock.acquire();
        IntentCompleter.wakeLock = lock;
        Task<Object> done = Tasks.forResult(null);
        var wakeful = new Intent().putExtra("wakeful_intent", true);
        // Without the wakeful extra, completion leaves the lock held.
        new CompletionHandler(new Intent(), 0).onComplete(done);
        assertTrue(lock.isHeld());
        // Two completions of a wakeful intent leave the lock no longer held.
        new CompletionHandler(wakeful, 0).onComplete(done);
        new CompletionHandler(wakeful, 0).onComplete(done);
        assertFalse(lock.isHeld());
        var request = new PendingRequest();
        new CompletionHandler(request, 1).onComplete(done);
        // Kind 1 is completed twice on the same request without failing, and the request's task
        // ends successful.
        new CompletionHandler(request, 1).onComplete(done);
        assertTrue(request.completion.getTask().isSuccessful());
        ScheduledFuture<?> future = ex.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Kind 2 cancels the scheduled future when the task completes.
        new CompletionHandler(future, 2).onComplete(done);
        assertTrue(future.isCancelled());
    }
}
