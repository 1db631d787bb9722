/*
 * Robolectric tests for ActionRunnable, which is built from a target and an int kind and performs
 * that kind's action when run. Each test covers the kinds named in its comment, builds targets
 * whose effects land in the shared log, then checks the log and target state. An @After hook
 * resets PlayServicesUtil.notificationsCancelled so one test's notification run does not carry
 * into another.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.c_2;
import buffer.*;
import callbacks.SignOutHandler;
import channel.*;
import com.bumptech.glide.o_2;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.internal.client.*;
import com.google.android.gms.common.api.internal.*;
import com.google.android.gms.internal.ads.zzcbg;
import com.google.android.gms.tasks.*;
import com.google.android.material.textfield.TextInputLayout;
import com.mbridge.msdk.nativex.view.RollingBCView;
import drawer.*;
import installations.InstallationsClient;
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.text.MessageFormat;
import java.time.Clock;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import realtime.*;
import rpc.CallListener;
import services.*;
import transport.*;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty log and asserts its
     * exact contents and order.
     */
    final List<Object> log = new ArrayList<>();

    /**
     * Runs the action on the calling thread, so effects are visible when it returns.
     */
    static void run(Object target, int kind) {
        new ActionRunnable(target, kind).run();
    }

    @After
    public void reset() {
        PlayServicesUtil.notificationsCancelled.set(false);
    }

    /**
     * Listeners are set at the end of each pass, so pass 0 runs with none and a null kind-3 target
     * and logs nothing. Pass 1 logs 1 from kinds 0 and 1, an empty list from kind 2 and -1 from
     * kind 3, which negates the code it gets. In pass 2 all four listeners throw, giving exactly
     * four RemoteExceptions logged under Ads, none escaping run.
     */
    @Test // 0-3
    public void adFailureNotices() {
        zzfk loader = new zzfk();
        zzfm done = new zzfm();
        for (int pass = 0; pass < 3; pass++) {
            run(new AdLoaderProxy(loader), 0);
            run(loader, 1);
            run(done, 2);
            run(pass == 0 ? null : (zzcbg) code -> loader.a.zzc(-code), 3);
            loader.a = pass == 0 ? log::add : code -> { throw new RemoteException(); };
            done.a = pass == 0 ? log::add : list -> { throw new RemoteException(); };
        }
        assertEquals(Arrays.asList(1, 1, Collections.EMPTY_LIST, -1), log);
        assertEquals(4, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.throwable instanceof RemoteException).count());
    }

    /**
     * A backoff end 1.5 s ahead makes kind 4 schedule a task with a delay above 100 ms instead of
     * connecting. The local server records the installation id header and replies with one body
     * line, and the listener clears itself after its first line.
     */
    @Test // 4: in the backoff window a retry is scheduled, which connects once it ends
    public void realtimeWaitsOutBackoffThenConnects() throws Exception {
        var server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        BlockingQueue<String> got = new LinkedBlockingQueue<>();
        new Thread(() -> {
            try (Socket s = server.accept()) {
                var in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads header lines until the blank line that ends an HTTP request head, keeping
                // only the installation id header.
                for (String l; !(l = in.readLine()).isEmpty(); ) {
                    if (l.startsWith("X-Installation-Id")) got.add(l);
                }
                s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nhello\n".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        SharedPreferences prefs = ctx.getSharedPreferences("rt", 0);
        prefs.edit().putLong("realtime_backoff_end_time_in_millis", System.currentTimeMillis() + 1500).commit();
        var ex = new ScheduledThreadPoolExecutor(1);
        var client = new RealtimeClient(new RealtimeMetadata(prefs), Clock.systemUTC(), new InstallationsClient() {
            public Task<String> idTask() { return Tasks.forResult("i1"); }
            public Task<String> tokenTask() { return Tasks.forResult("t1"); }
        }, ex, new URL("http://127.0.0.1:" + server.getLocalPort() + "/"));
        client.listeners.add(line -> { got.add(line); client.listeners.clear(); });
        run(client, 4);
        assertTrue(((ScheduledFuture<?>) ex.getQueue().peek()).getDelay(TimeUnit.MILLISECONDS) > 100);
        // Play Services task continuations without an executor run on the main thread, so the
        // looper is idled each round; the wait gives up after 200 rounds of 100 ms.
        for (int i = 0; i < 200 && got.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("X-Installation-Id: i1", "hello"), new ArrayList<>(got));
        ex.shutdownNow();
        server.close();
    }

    /**
     * Kind 5 delivers the pending value v to observers and resets mPendingData to NOT_SET; kind 6
     * sets the rolling view's scrollState to 0; kind 7 passes the manager to its callback; kind 8
     * empties the media view and sets mAdComponentViewApi to mMediaViewApi; kind 15 reaches the
     * click listener on input.c.g.
     */
    @Test // 5-9, 15; 9 cancels the notification once
    public void valueViewsManagerAndNotification() {
        LiveData live = new LiveData();
        live.observers.add(log::add);
        live.mPendingData = "v";
        run(live, 5);
        assertSame(LiveData.NOT_SET, live.mPendingData);
        var rolling = new RollingBCView(ctx);
        rolling.setScrollState(2);
        run(rolling, 6);
        assertEquals(0, rolling.scrollState);
        o_2 manager = new o_2(log::add);
        run(manager, 7);
        var media = new MediaView(ctx);
        media.addView(new View(ctx));
        run(media, 8);
        assertEquals(0, media.getChildCount());
        assertSame(media.mMediaViewApi, media.mAdComponentViewApi);
        var input = new TextInputLayout(ctx, null);
        input.c.g.setOnClickListener(log::add);
        run(input, 15);
        assertEquals(Arrays.asList("v", manager, input.c.g), log);
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        Notification n = new Notification.Builder(ctx, "c").setSmallIcon(1).build();
        h0_2 handler = new h0_2(ctx, new PlayServicesAvailability());
        // The notification is posted again before each kind 9 run: the first run cancels it (0
        // left), the second leaves it (1 left), because the cancelled flag stays set until the
        // After hook.
        for (int size = 0; size < 2; size++) {
            nm.notify(10436, n);
            run(handler, 9);
            assertEquals(size, shadowOf(nm).size());
        }
    }

    /**
     * Kind 10 runs the connection's queued work; a SignOutHandler logs a disconnect message naming
     * conn.b's class; an e1_2 target reports code 4; kind 13 runs owner.pending.
     */
    @Test // 10-13
    public void connectionTasks() {
        r0_2 conn = new r0_2(log::add);
        conn.queued.add(() -> log.add("queued"));
        run(conn, 10);
        new ActionRunnable(new SignOutHandler(conn)).run();
        new ActionRunnable(new e1_2(outcome -> log.add(outcome.code))).run();
        s1_2 owner = new s1_2();
        owner.pending = () -> log.add("step");
        run(owner, 13);
        assertEquals(Arrays.asList("queued", conn.b.getClass().getName() + " disconnecting because it was signed out.", 4, "step"), log);
        owner.pending = () -> { throw new IllegalStateException(); };
        // When pending throws, the exception escapes run but owner.m ends up unlocked, so the lock
        // is released on failure too.
        assertThrows(IllegalStateException.class, () -> run(owner, 13));
        assertFalse(((ReentrantLock) owner.m).isLocked());
    }

    DrawerLayoutParams params(int gravity) {
        var p = new DrawerLayoutParams(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "300px").addAttribute(android.R.attr.layout_height, "10px").build());
        p.gravity = gravity;
        return p;
    }

    /**
     * The left drawer, fully off-screen at -300, is pulled 20 px in to -280 (the value given to
     * ViewDragHelper) and marked peeking, and the open right drawer closes. The right-side run
     * moves that drawer from 1080 to 1060 and clears the left drawer's peeking; across both runs
     * the content sees exactly one ACTION_CANCEL.
     */
    @Test // 14
    public void drawerPeeksAndCancelsChildTouchesOnce() {
        var layout = new DrawerLayout(ctx, null);
        View content = new View(ctx), left = new View(ctx), right = new View(ctx);
        DrawerLayoutParams peek = params(Gravity.LEFT);
        layout.addView(content, params(-1));
        layout.addView(left, peek);
        layout.addView(right, params(Gravity.RIGHT));
        // Places the drawers just outside the 1080-wide layout so the peek offset can be read from
        // getLeft.
        layout.layout(0, 0, 1080, 10);
        left.layout(-300, 0, 0, 10);
        right.layout(1080, 0, 1380, 10);
        layout.openDrawer(right);
        content.setOnTouchListener((v, e) -> log.add(e.getActionMasked()));
        run(new DrawerDragCallback(layout, new ViewDragHelper(20), Gravity.LEFT), 14);
        assertEquals(-280, left.getLeft());
        assertTrue(peek.peeking);
        assertFalse(DrawerLayout.isDrawerOpen(right));
        run(new DrawerDragCallback(layout, new ViewDragHelper(20), Gravity.RIGHT), 14);
        assertEquals(1060, right.getLeft());
        assertFalse(peek.peeking);
        assertEquals(Arrays.asList(MotionEvent.ACTION_CANCEL), log);
    }

    /**
     * Covers kinds 16 to 26 and an unlisted kind 99. Executors are Runnable::run, so callbacks run
     * inline and the log order is fixed; only DeferredStart starts a real thread, hence the join.
     * Kind 18 shuts the subchannel transport with code 14 and an address-change text, then clears
     * it.
     */
    @Test // 16-26, default
    public void transportTasks() throws Exception {
        run(new ListenerTask(new ReadyNotifier((CallListener) () -> log.add("ready"), Runnable::run)), 16);
        var thread = new Thread(() -> log.add("started"));
        run(new DeferredStart(thread), 17);
        thread.join();
        var sub = new Subchannel(Runnable::run);
        sub.shutdownTransport = s -> log.add(s.code + s.description);
        run(new SubchannelRef(sub), 18);
        assertNull(sub.shutdownTransport);
        var channel = new ChannelImpl(new RetryTimer(null, null, 0));
        channel.shutdown = true;
        var ref = new ValueRef();
        ref.value = channel;
        run(ref, 19);
        assertTrue(channel.terminated);
        // Reaches the private pending list by reflection to queue work that kind 20 reprocesses;
        // the second kind 20 run, with inUse set, leaves the idle timer's gate closed.
        Field pending = ChannelImpl.DelayedTransport.class.getDeclaredField("pending");
        pending.setAccessible(true);
        ((List<Runnable>) pending.get(channel.delayedTransport)).add(() -> log.add("reprocessed"));
        run(new ChannelTask(channel), 20);
        channel.inUse = true;
        run(new ChannelTask(channel), 20);
        assertFalse(channel.idleTimer.gate.isOpen());
        sub.activeTransport = s -> log.add(s.description);
        run(new SubchannelWrapper(sub), 21);
        var timer = new RetryTimer(null, () -> log.add("timer"), 0);
        // Two runs of the same timer log timer once.
        run(timer, 22);
        run(timer, 22);
        var stream = new RetryingStream(() -> log.add("resume"));
        run(stream, 24);
        stream.cancelled = true;
        // After cancellation a second kind 24 run does not log resume again.
        run(stream, 24);
        stream.sent.addAll(Arrays.asList("m1", "m2"));
        var attempt = new StreamAttempt();
        attempt.messages.add("m1");
        // Kind 25 replays the sent messages into the attempt without repeating m1, which it
        // already holds, leaving m1, m2.
        run(new AttemptTask(new RetryingStream.AttemptListener(stream), attempt), 25);
        assertEquals(Arrays.asList("m1", "m2"), attempt.messages);
        run((StreamHandler) () -> log.add("flush"), 26);
        var transport = new SocketTransport(Runnable::run, () -> log.add("start"), 0);
        transport.pendingStreams.add(() -> log.add("stream"));
        run(transport, 99);
        assertEquals(Arrays.asList("ready", "started", "14InternalSubchannel closed transport due to address change",
                "reprocessed", "Channel shutdown invoked", "timer", "resume", "flush", "start", "stream"), log);
    }

    /**
     * Kind 27 writes the 3 buffered bytes to the sink, then closes the sink and the socket; each
     * IOException (w, c, s) reaches onException in that order and none stops the later steps.
     */
    @Test // 27
    public void writerFlushesAndClosesReportingEachError() {
        var writer = new AsyncWriter(new SocketTransport(null, null, 0) {
            public void onException(IOException e) { log.add(e.getMessage()); }
        });
        writer.buffer.write(new byte[3], 0, 3);
        writer.sink = new DataSink() {
            public void write(long count, DataBuffer source) throws IOException { log.add(count); throw new IOException("w"); }
            public void close() throws IOException { throw new IOException("c"); }
        };
        writer.socket = new Socket() {
            public synchronized void close() throws IOException { throw new IOException("s"); }
        };
        run(writer, 27);
        assertEquals(Arrays.asList(3L, "w", "c", "s"), log);
    }

    /**
     * Two kind 28 runs from 100 double the counter once, to 200, and log one message. The filter
     * records each formatted message and returns false, so nothing reaches the logger's handlers.
     */
    @Test // 28
    public void backoffDoubledOnceAndLogged() {
        var counter = new BackoffCounter("delay", 100);
        BackoffCounter.LOGGER.setFilter(r -> !log.add(MessageFormat.format(r.getMessage(), r.getParameters())));
        run(new c_2(100, counter), 28);
        run(new c_2(100, counter), 28);
        BackoffCounter.LOGGER.setFilter(null);
        assertEquals(200, counter.value.get());
        assertEquals(Arrays.asList("Increased delay to 200"), log);
    }
}
