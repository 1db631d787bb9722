/*
 * Robolectric tests that build TypedDelegate around a different target in each test and check the
 * result of each role: deferred deep links, view bounds, Firestore user data, animation streams,
 * window insets, providers, swipe dismissal, loaders, start tokens and forwarded callbacks. Shared
 * helpers render parsed values as strings, build parse scopes and insets, and read the captured
 * log, so most assertions compare plain strings. Tests share the application context but each
 * builds its own delegates.
 */
package app.delegate;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.FrameLayout;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.common.api.internal.ParseAccumulator;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import compat.WindowDelegate;
import core.CoreComponent;
import firestore.*;
import inject.InstanceHolder;
import insets.InsetsState;
import measurement.*;
import model.*;
import module.ComponentModule;
import parse.ParseScope;
import proto.*;
import tokens.StartToken;
import work.GenerationalId;
import java.io.*;
import java.util.*;
import java.util.zip.*;
import okhttp3.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TypedDelegateTest {
    /**
     * Application context whose preferences, package manager and broadcasts the deep-link tests
     * write through and then inspect.
     */
    Application ctx = RuntimeEnvironment.getApplication();

    /**
     * Joins every captured log message with newlines, so tests can search for a substring
     * regardless of tag or order.
     */
    static String logs() {
        return ShadowLog.getLogs().stream().map(l -> l.msg).collect(joining("\n"));
    }

    /**
     * Runs r, requires it to throw a RuntimeException or subclass, and returns that exception's
     * message; the test fails if nothing is thrown.
     */
    static String err(org.junit.function.ThrowingRunnable r) {
        return assertThrows(RuntimeException.class, r).getMessage();
    }

    /**
     * Renders parsed values compactly: Value unwraps to its payload, MapValue becomes {k=v,...} in
     * the map's iteration order, ArrayValue becomes [a,b], and anything else goes through
     * String.valueOf, so null prints as null; a MapValue with n=3 and an empty map e prints
     * {n=3,e={}}.
     */
    static String s(Object o) {
        if (o instanceof Value) return s(((Value) o).value);
        if (o instanceof MapValue) return ((MapValue) o).fields.entrySet().stream().map(e -> e.getKey() + "=" + s(e.getValue())).collect(joining(",", "{", "}"));
        if (o instanceof ArrayValue) return ((ArrayValue) o).values.stream().map(TypedDelegateTest::s).collect(joining(",", "[", "]"));
        return String.valueOf(o);
    }

    /**
     * Builds a root parse scope with an empty field path; the int becomes the accumulator's
     * source, and the expected errors below differ by this value for the same input.
     */
    static ParseScope scope(int source) {
        return new ParseScope(new ParseAccumulator(source), new FieldPath(asList()), false);
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values, so rendered output keeps
     * argument order; keys need not be strings, which the Non-String key case relies on, and an
     * odd count of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    static Map<Object, Object> map(Object... kv) {
        var m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Wraps system window insets with only top and bottom set, left and right zero.
     */
    static InsetsState insets(int top, int bottom) {
        return new InsetsState(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, bottom)).build());
    }

    @Test
    public void deepLinkIsLoggedStoredAndBroadcast() {
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("scan://doc/1")),
                ShadowResolveInfo.newResolveInfo("Viewer", ctx.getPackageName(), "Viewer"));
        new TypedDelegate(new Measurement(ctx), 0).onRequestComplete(200, null, "{\"deeplink\":\"scan://doc/1\",\"timestamp\":1.5}".getBytes());
        assertTrue(logs().contains("origin=auto, name=_cmp"));
        var p = ctx.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        assertEquals("scan://doc/1", p.getString("deeplink", null));
        // The timestamp 1.5 is stored as the raw bits of the double in a long preference, so it is
        // compared through doubleToRawLongBits.
        assertEquals(Double.doubleToRawLongBits(1.5), p.getLong("timestamp", 0));
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(ctx).getBroadcastIntents().get(0).getAction());
    }

    /**
     * Each failure only logs and never broadcasts; the loop checks only that each message appears
     * somewhere in the log, not which call produced it.
     */
    @Test
    public void deepLinkFailuresEndAsCommented() {
        var d = new TypedDelegate(new Measurement(ctx), 0);
        var store = ctx.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        d.onRequestComplete(404, null, "{}".getBytes());
        d.onRequestComplete(200, new IOException("down"), "{}".getBytes());
        // Checked after the 404 and the IOException calls: neither may record retrieval as
        // complete, while the 304 with an empty body does set the flag.
        assertFalse(store.contains("deep_link_retrieval_complete"));
        d.onRequestComplete(304, null, new byte[0]);
        assertTrue(store.getBoolean("deep_link_retrieval_complete", false));
        d.onRequestComplete(204, null, "{\"gclid\":\"g\"}".getBytes());
        d.onRequestComplete(200, null, "{\"deeplink\":\"nowhere://x\",\"gclid\":\"g\",\"gbraid\":\"b\"}".getBytes());
        d.onRequestComplete(200, null, "{deeplink".getBytes());
        String logs = logs();
        for (String m : new String[] {"failed. response, exception: 404, null", "exception: 200, java.io.IOException: down",
                "response empty.", "Link is empty.", "deep link: g, b, nowhere://x", "parse the Deferred Deep Link response. exception: org.json"}) {
            assertTrue(m, logs.contains(m));
        }
        assertTrue(shadowOf(ctx).getBroadcastIntents().isEmpty());
    }

    /**
     * With margins 20 and 300 on a 100x40 view the JSON reads x 20, y 300, width 100, height 40; a
     * null view yields all zeros instead of throwing.
     */
    @Test
    public void viewBoundsAsJson() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        var v = new View(a);
        var lp = new FrameLayout.LayoutParams(100, 40);
        lp.setMargins(20, 300, 0, 0);
        a.setContentView(v, lp);
        // Idles the main looper so the content view is measured and laid out before its bounds are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        var d = new TypedDelegate(17);
        assertEquals("{\"x\":20,\"y\":300,\"width\":100,\"height\":40}", d.viewBoundsJson(v).toString());
        assertEquals("{\"x\":0,\"y\":0,\"width\":0,\"height\":0}", d.viewBoundsJson(null).toString());
    }

    /**
     * wrapData turns a map into nested values, keeping key order and nulls, and parseUserValue
     * applies rules that depend on the scope's source; the table then checks the error text for
     * each rejected input.
     */
    @Test
    public void userDataBecomesValuesByTheRules() {
        var data = map("n", 3, "e", map(), "l", asList("a", null, 2.5), "z", null, "m", map("k", map("b", true)));
        var db = new DatabaseId("p", "(default)");
        var d = new TypedDelegate(db, 0);
        assertEquals("{n=3,e={},l=[a,null,2.5],z=null,m={k={b=true}}}", s(d.wrapData(data, scope(1)).value));
        // Under source 2 the delete sentinel and the server timestamp vanish from the value, yet
        // a, b and c all enter the field mask and t becomes the first field transform; the empty
        // map a stays as {}.
        ParseScope merge = scope(2);
        assertEquals("{a={},b=1}", s(d.parseUserValue(map("a", map(), "b", 1, "c", new DeleteFieldValue(), "t", new TimestampFieldValue()), merge)));
        assertEquals("[a, b, c]", String.valueOf(merge.accumulator.fieldMask.stream().map(String::valueOf).sorted().collect(toList())));
        assertEquals("t", String.valueOf(((mutation.FieldTransform) merge.accumulator.fieldTransforms.get(0)).fieldPath));
        // __k__ is accepted under source 4 but, per the table, rejected under source 1.
        assertEquals("{__k__=1}", s(d.parseUserValue(map("__k__", 1), scope(4))));
        // A list inside a list passes under source 5 but is rejected as a nested array under
        // source 1.
        assertEquals("[[1]]", s(d.parseUserValue(asList(asList(1)), scope(5))));
        // A reference whose Firestore shares the delegate's database id parses into its full
        // resource path projects/p/databases/(default)/documents/u/1; one from database q/db2 is
        // rejected in the table.
        var same = new FirebaseFirestore();
        var other = new FirebaseFirestore();
        same.databaseId = db;
        other.databaseId = new DatabaseId("q", "db2");
        assertEquals("projects/p/databases/(default)/documents/u/1", s(d.parseUserValue(new DocumentReference("u/1", same), scope(1))));
        // Each row holds input, parse source and an expected message fragment; only containment is
        // checked, so message prefixes may differ.
        Object[][] bad = {{new DocumentReference("u/1", other), 1, "for database q/db2 but should be for database p/(default)"},
                {map(1, "v"), 1, "Non-String Map key (v) is not allowed"}, {map("", 1), 1, "fields must not be empty"},
                {map("__k__", 1), 1, "cannot begin and end with \"__\" (found in field __k__)"},
                {map("a", map("b", new DeleteFieldValue())), 3, "delete() can only appear at the top level of your update data (found in field a.b)"},
                {map("a", new DeleteFieldValue()), 1, "delete() can only be used with update() and set() with SetOptions.merge()"},
                {map("a", new TimestampFieldValue()), 4, "serverTimestamp() can only be used with set() and update()"},
                {map("a", asList(new TimestampFieldValue())), 1, "serverTimestamp() is not currently supported inside arrays"},
                {asList(asList(1)), 1, "Nested arrays are not supported"}, {new int[] {1}, 1, "Arrays are not supported"},
                {new pipeline.Expression() {}, 1, "Pipeline expressions are not supported"}, {new Thread(), 1, "Unsupported type: java.lang.Thread"}};
        // A row whose parse does not throw fails inside err.
        for (Object[] c : bad) assertTrue(err(() -> d.parseUserValue(c[0], scope((int) c[1]))).contains((String) c[2]));
        // wrapData rejects non-maps with this fixed prefix plus a suffix naming the kind: an
        // array, or the class name of any other object.
        String notMap = "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was ";
        assertEquals(notMap + "an array", err(() -> d.wrapData(new String[0], scope(1))));
        assertEquals(notMap + "of type: java.lang.String", err(() -> d.wrapData("x", scope(1))));
    }

    /**
     * Compresses json either as a zip holding one entry under animations/ or as one gzip stream;
     * closing the stream in try-with-resources writes the zip directory or gzip trailer before the
     * bytes are captured.
     */
    static InputStream pack(String json, boolean zip) throws IOException {
        var out = new ByteArrayOutputStream();
        try (OutputStream z = zip ? new ZipOutputStream(out) : new GZIPOutputStream(out)) {
            if (zip) ((ZipOutputStream) z).putNextEntry(new ZipEntry("animations/a.json"));
            z.write(json.getBytes());
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * The six runs pair plain, zip and gzip streams with either a telling name or a content type
     * and no extension, and each must yield v=5.7. A cache file appears only for runs with a key;
     * its name keeps just the letters and digits of the name, so c.lottie?v=2 becomes clottiev2,
     * with .json, .zip or .gz by format. The failed g.json parse returns null and leaves a
     * .temp.json file.
     */
    @Test
    public void animationStreamsParseAndPromoteCache() throws Exception {
        var dir = new File(ctx.getCacheDir(), "lottie");
        var d = new TypedDelegate(new AnimationCache(dir), new TypedOption(0));
        String json = "{\"v\":\"5.7\"}";
        Object[][] runs = {{"a.json", new ByteArrayInputStream(json.getBytes()), null, "k"},
                {"b.json", new ByteArrayInputStream(json.getBytes()), null, null},
                {"c.lottie?v=2", pack(json, true), null, "k"}, {"d", pack(json, true), "application/zip", null},
                {"e.tgs", pack(json, false), null, "k"}, {"f", pack(json, false), "application/x-gzip", null}};
        for (Object[] r : runs) {
            Object value = d.parseAnimationStream(ctx, (String) r[0], (InputStream) r[1], (String) r[2], (String) r[3]).value;
            assertEquals("5.7", ((JSONObject) value).getString("v"));
        }
        assertNull(d.parseAnimationStream(ctx, "g.json", new ByteArrayInputStream("{".getBytes()), null, "k").value);
        assertEquals("[lottie_cache_ajson.json, lottie_cache_clottiev2.zip, lottie_cache_etgs.gz, lottie_cache_gjson.temp.json]",
                new TreeSet<>(asList(dir.list())).toString());
        // With a stream target, takeStream hands the stream over once and returns null afterwards,
        // so only the first caller gets it.
        var in = new ByteArrayInputStream(new byte[1]);
        var holder = new TypedDelegate(in, 0);
        assertSame(in, holder.takeStream());
        assertNull(holder.takeStream());
    }

    /**
     * With the bar visible and not overlaid, the top inset of 24 is consumed (top 0 returned) by
     * giving the bar a 24 top margin and showing a status guard view in the sub-decor, coloured
     * from the status guard resource. With overlayActionMode the inset 30 passes through and the
     * guard becomes 30 high; once the bar is gone, its margin returns to 0 and the guard is
     * hidden.
     */
    @Test
    public void actionModeBarLaysOutItsStatusGuard() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Lets insets reach the content instead of the window fitting them itself.
        a.getWindow().setDecorFitsSystemWindows(false);
        FrameLayout subDecor = a.findViewById(android.R.id.content);
        View bar = new View(a), content = new View(a);
        subDecor.addView(bar, new FrameLayout.LayoutParams(-1, 50));
        var w = new WindowDelegate(a, subDecor);
        w.actionModeView = bar;
        var d = new TypedDelegate(w, 14);
        var lp = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        assertEquals(0, d.onApplyWindowInsets(content, insets(24, 0)).top());
        View guard = w.statusGuard;
        assertEquals(24, lp.topMargin);
        assertSame(subDecor, guard.getParent());
        assertEquals(View.VISIBLE, guard.getVisibility());
        assertEquals(a.getColor(com.cyletia.android.scanner.R.color.abc_decor_view_status_guard), ((ColorDrawable) guard.getBackground()).getColor());
        w.overlayActionMode = true;
        assertEquals(30, d.onApplyWindowInsets(content, insets(30, 0)).top());
        assertEquals(30, guard.getLayoutParams().height);
        bar.setVisibility(View.GONE);
        assertEquals(30, d.onApplyWindowInsets(content, insets(30, 0)).top());
        assertEquals(0, lp.topMargin);
        assertEquals(View.GONE, guard.getVisibility());
    }

    /**
     * Insets of 30 and 40 return top 0, are recorded in nav.b, become top and bottom padding of
     * nav.i.rootView, and reach nav.i.b's listener as top 30. With nav.i.b empty and no nav.a the
     * view stays will-not-draw; after a child and a drawable are added, insets 20 and 10 give top
     * padding 0, bottom 10, and the view draws.
     */
    @Test
    public void navigationViewPadsMenuAndHeader() {
        var nav = new NavigationView(ctx, null);
        var d = new TypedDelegate(nav, 5);
        View menu = nav.i.rootView;
        int[] headerTop = {-1};
        nav.i.b.setOnApplyWindowInsetsListener((v, i) -> {
            headerTop[0] = i.getSystemWindowInsetTop();
            return i;
        });
        assertEquals(0, d.onApplyWindowInsets(nav, insets(30, 40)).top());
        assertEquals(new Rect(0, 30, 0, 40), nav.b);
        assertEquals(asList(30, 40, 30), asList(menu.getPaddingTop(), menu.getPaddingBottom(), headerTop[0]));
        assertTrue(nav.willNotDraw());
        nav.i.b.addView(new View(ctx));
        nav.a = new ColorDrawable();
        d.onApplyWindowInsets(nav, insets(20, 10));
        assertEquals(asList(0, 10), asList(menu.getPaddingTop(), menu.getPaddingBottom()));
        assertFalse(nav.willNotDraw());
    }

    @Test
    public void providersPerKind() {
        var core = new CoreComponent() {};
        assertSame(core, ((client.ComponentClient) new TypedDelegate(new InstanceHolder(core), 9).get()).component);
        var held = (holders.TaggedHolder) new TypedDelegate(new InstanceHolder(ctx), 23).get();
        assertEquals(asList(ctx, 12, 6), asList(held.first, ((TypedOption) held.second).kind, held.tag));
        assertSame(core, new TypedDelegate(new ComponentModule(core), 0).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", err(() -> new TypedDelegate(new ComponentModule(null), 0).get()));
    }

    /**
     * On a 300-wide view with b.d at 0, dismissView moves the left edge to 300, fades alpha to 0
     * and notifies the listener; with b.d at 1 the left edge goes to 0, and in right-to-left
     * layout b.d 0 moves it to -300. A behaviour whose w returns false makes dismissView return
     * false and leave the view in place.
     */
    @Test
    public void dismissViewSlidesOutByDirection() {
        var b = new SwipeDismissBehavior<View>();
        var d = new TypedDelegate(b, 0);
        var v = new View(ctx);
        var dismissed = new ArrayList<View>();
        b.listener = dismissed::add;
        v.layout(0, 0, 300, 10);
        b.d = 0;
        assertTrue(d.dismissView(v));
        assertEquals(300, v.getLeft());
        assertEquals(0f, v.getAlpha(), 0f);
        assertEquals(asList(v), dismissed);
        b.d = 1;
        d.dismissView(v);
        assertEquals(0, v.getLeft());
        // Right-to-left direction takes effect only when the application declares RTL support, so
        // the flag is set before the direction.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        v.measure(0, 0);
        b.d = 0;
        d.dismissView(v);
        assertEquals(-300, v.getLeft());
        assertFalse(new TypedDelegate(new SwipeDismissBehavior<View>() {
            public boolean w(View view) {
                return false;
            }
        }, 0).dismissView(v));
        assertEquals(-300, v.getLeft());
    }

    @Test
    public void loadersOpenAssetsAndResources() throws Exception {
        var assets = new TypedDelegate(ctx.getAssets(), 18).createLoader((m, c) -> null);
        assertEquals(0x89, ((InputStream) assets.fetcher(Uri.parse("file:///android_asset/images/clock_font.png")).a()).read());
        var asked = new ArrayList<>();
        new TypedDelegate(ctx, 0).createLoader((m, c) -> {
            asked.addAll(asList(m, c));
            return model -> {
                asked.add(model);
                return null;
            };
        }).fetcher(7);
        assertEquals(asList(Integer.class, InputStream.class, Uri.parse("android.resource://" + ctx.getPackageName() + "/7")), asked);
    }

    /**
     * tokenFor keys tokens by value equality, so a new a/0 key gets the same token. removeAllFor
     * drops every generation of a spec id and returns their tokens in creation order, then returns
     * an empty list; afterwards a/0 gets a new token. remove returns the token once, then null.
     */
    @Test
    public void startTokensPerGenerationalId() {
        var d = new TypedDelegate(7);
        GenerationalId a0 = new GenerationalId("a", 0), b0 = new GenerationalId("b", 0);
        StartToken t = d.tokenFor(a0);
        assertSame(t, d.tokenFor(new GenerationalId("a", 0)));
        StartToken t1 = d.tokenFor(new GenerationalId("a", 1)), tb = d.tokenFor(b0);
        assertEquals(asList(t, t1), d.removeAllFor("a"));
        assertEquals(asList(), d.removeAllFor("a"));
        assertNotSame(t, d.tokenFor(a0));
        assertSame(tb, d.remove(b0));
        assertNull(d.remove(b0));
    }

    /**
     * Each callback-shaped target forwards its event into seen or the latency records: a bidding
     * token, a network response as url plus code, two timings, and an OkHttp response code and
     * failure message.
     */
    @Test
    public void callbacksAreForwarded() throws Exception {
        var seen = new ArrayList<>();
        new TypedDelegate((com.google.android.gms.ads.mediation.rtb.SignalCallbacks) seen::add, 0).onBiddingTokenCollected("tok");
        new TypedDelegate((UploadService) (url, code, e, body, headers) -> seen.add(url + code), 0).onNetworkResponse("/u", 201, null, null, null);
        var latency = new zzk();
        var timer = new TypedDelegate(latency, 0);
        // Starts stamped one and two seconds back give recorded values matching 1ddd and 2ddd,
        // which allows up to 999 ms of delay.
        timer.zza(3, System.currentTimeMillis() - 1000);
        timer.zzb(4, System.currentTimeMillis() - 2000, "load");
        assertTrue(String.join(" ", latency.g.records).matches("3:1\\d{3} 4:2\\d{3}:load"));
        var metrics = new TypedDelegate(new Callback() {
            public void onResponse(Call call, Response response) {
                seen.add(response.code());
            }

            public void onFailure(Call call, IOException e) {
                seen.add(e.getMessage());
            }
        }, new transport.MetricsTransport(), new timing.Timer(), 0L);
        // The call is never executed; it only supplies a request to the callback.
        var request = new okhttp3.Request.Builder().url("http://127.0.0.1/").build();
        var call = new OkHttpClient().newCall(request);
        metrics.onResponse(call, new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(204).message("").build());
        metrics.onFailure(call, new IOException("reset"));
        assertEquals(asList("tok", "/u201", 204, "reset"), seen);
    }
}
