/*
 * Tests CommonUtils helpers under Robolectric. It checks how closeResource treats an
 * AutoCloseable, an executor and any other resource, and the operation and visibility name tables
 * and their effect on a view. It also checks string-building helpers against expected text, and
 * the JSON, binder, close and log-report helpers.
 */
package app.util;

import static app.util.CommonUtils.*;
import static org.junit.Assert.*;

import android.os.*;
import android.view.View;
import android.widget.FrameLayout;
import binder.BinderObjectStub;
import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.shadow.okio.Path;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import resource.CloseableResource;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    /**
     * A copy-on-write list, because the pool's worker thread adds to it while the test thread
     * reads it.
     */
    final List<String> log = new CopyOnWriteArrayList<>();

    /**
     * A CloseableResource whose own close does nothing, so any stop the test sees comes from
     * closeResource handling it as an executor.
     */
    class Pool extends ThreadPoolExecutor implements CloseableResource {
        Pool() { super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()); }
        public void close() { }
    }

    interface Closing extends CloseableResource, AutoCloseable {
        void close();
    }

    @Test // an interrupt while waiting stops the pool and is kept
    public void closeResourceByKind() throws Exception {
        closeResource((Closing) () -> log.add("closed"));
        var pool = new Pool();
        pool.execute(() -> {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                log.add("stopped");
            }
        });
        // Interrupting the test thread first cuts closeResource's wait short. It then stops the
        // pool, which interrupts the sleeping task so it logs stopped, and the interrupt stays
        // set.
        Thread.currentThread().interrupt();
        closeResource(pool);
        // Thread.interrupted also clears the flag, so it cannot reach later tests. Termination
        // means the worker has already logged stopped, so the order checked below is settled.
        assertTrue(Thread.interrupted() && pool.isTerminated());
        assertEquals(Arrays.asList("closed", "stopped"), log);
        // A resource that is neither AutoCloseable nor an executor fails with AssertionError.
        assertThrows(AssertionError.class, () -> closeResource(() -> { }));
    }

    @Test
    public void tablesAndVisibility() {
        String names = "";
        // The operation table fills only indexes 1 to 3 and the visibility table only 1 to 4, so
        // the other indexes print as null.
        for (int i = 0; i <= 5; i++) names += getOperationName(i) + "/" + getVisibilityName(i) + " ";
        var parent = new FrameLayout(RuntimeEnvironment.getApplication());
        var v = new View(parent.getContext());
        parent.addView(v);
        // States 2, 3 and 4 map to View.VISIBLE 0, GONE 8 and INVISIBLE 4, which appends 084.
        for (int state = 2; state <= 4; state++) {
            applyVisibility(state, v);
            names += v.getVisibility();
        }
        assertEquals("null/null NONE/REMOVED ADDING/VISIBLE REMOVING/GONE null/INVISIBLE null/null 084", names);
        applyVisibility(1, v);
        // State 1 removes the view from its parent, and the second call on an already detached
        // view must not throw.
        applyVisibility(1, v);
        assertNull(v.getParent());
    }

    @Test
    public void stringBuilders() {
        var path = new Path();
        HashMap<String, Object> map = new HashMap<>();
        var pairs = new StringBuilder();
        appendIntPairs(2, 3, "x", ";", pairs);
        putIntPair(1, map, "a", 2, "b");
        assertEquals(5, addStringLength(123, 2));
        assertEquals(27, scaleAndOffset(10, 50, 20, 2));
        // Each expected string matches the call in the same place in the second list. For example,
        // concatInts(1, 2, "p", "-") gives p1-2, and buildStringBuilderIntMiddle puts the int
        // after c and d, giving acd1e.
        assertEquals(Arrays.asList("p1-2", "p7s", "p8s", "s" + path, "anullb", "abcde", "x5y", "xy5", "xtrue]", "a,b,c", "", "p1,2)", "[3]", "acd1e", "2x3;", "{a=1, b=2}"),
                Arrays.asList(concatInts(1, 2, "p", "-"), concatIntAndStrings(7, "p", "s"), concatLongAndStrings(8L, "p", "s"),
                        concatPathAndString(path, "s"), concatFragmentAndString("a", null, "b"), concatFiveStrings("a", "b", "c", "d", "e"),
                        appendLongAndString(new StringBuilder("x"), 5, "y"), appendStringAndLong(new StringBuilder("x"), "y", 5),
                        appendBoolAndChar(new StringBuilder("x"), true, ']'), joinWithComma(new String[] {"a", "b", "c"}),
                        joinWithComma(new String[0]), buildStringBuilder(1, 2, "p", ",", ")").toString(),
                        buildStringBuilderIntFirst(3, "[", "]").toString(), buildStringBuilderIntMiddle("a", 1, "c", "d", "e").toString(),
                        pairs.toString(), map.toString()));
        assertEquals("SynchronizedMap", newSynchronizedMap().getClass().getSimpleName());
    }

    static Parcel parcel(IBinder binder) {
        Parcel p = Parcel.obtain();
        p.writeStrongBinder(binder);
        // Rewinds to the start so the reader finds the binder just written.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void jsonBinderAndReports() throws Exception {
        h5_2 data = new h5_2(new JSONObject("{\"a\":[1],\"o\":{\"k\":1}}"));
        assertEquals(1, getJsonArray("a", data.json).length());
        // A missing key gives an empty array, not an exception; getJsonObject below likewise
        // returns an empty object.
        assertEquals(0, getJsonArray("x", data.json).length());
        assertEquals(1, getJsonObject("o", data).getInt("k"));
        assertEquals(0, getJsonObject("x", data).length());
        var local = new BinderObjectStub() { };
        // A local stub comes back as itself, and a plain Binder as an interface whose asBinder is
        // that binder. A null binder gives null.
        assertSame(local, readBinderInterface(parcel(local)));
        var remote = new Binder();
        assertSame(remote, readBinderInterface(parcel(remote)).asBinder());
        assertNull(readBinderInterface(parcel(null)));
        closeIfNotNull(null);
        // closeIfNotNull ignores null but throws IllegalStateException for a value it cannot
        // close.
        assertThrows(IllegalStateException.class, () -> closeIfNotNull("x"));
        o_2 reporter = new o_2();
        reportAppend("a", "b", reporter, "R");
        reportAppendListener(new StringBuilder("l:"), null, reporter, "R");
        reportAppendString(new StringBuilder("s:"), "x", reporter, "R");
        // ShadowLog keeps what the report helpers logged under tag R; each message is the appended
        // text.
        ShadowLog.getLogsForTag("R").forEach(l -> log.add(l.msg));
        assertEquals(Arrays.asList("ab", "l:null", "s:x"), log);
    }
}
