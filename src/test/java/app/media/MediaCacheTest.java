/*
 * MediaCache chooses its role from the shape of its constructor arguments and a trailing kind.
 * Each test drives one role: video folder creation and trimming, gallery picker intents, keyed
 * listener updates, topic queue loading, event sending, provider factories, banner loading and ad
 * signal reporting. Several collaborators keep static state: the player and preload maps, the ad
 * fill switch, a flag override map and the token store. reset clears all of these after each test
 * so one test's entries do not leak into the next.
 */
package app.media;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow;

import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;
import android.provider.MediaStore;
import android.view.View;
import app.instanceid.*;
import com.applovin.sdk.*;
import com.canhub.cropper.CropImageActivity;
import com.google.ads.mediation.applovin.c_2;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.nonagon.signalgeneration.*;
import com.google.android.gms.internal.ads.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.stream.Collectors;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheTest {
    Application ctx = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        n5.a_2.e.clear();
        p5.a_2.a.clear();
        AppLovinAdService.fill = false;
        zzbix.zze.zza = false;
        zzbd.zzc().zza.clear();
        TokenStore.instance = null;
    }

    /**
     * Builds the key that player and preload entries carry: the folder path goes in a and the file
     * name in b.
     */
    static ra.a_2 video(File dir, String name) {
        var key = new ra.a_2();
        key.a = dir.getPath();
        key.b = name;
        return key;
    }

    @Test
    public void videoFoldersAreMadeAndTrimmedToTheNewest() throws Exception {
        String root = ctx.getCacheDir() + "/video";
        var cache = new MediaCache(root, null, (Object) null, null, null, 0);
        File reward = new File(cache.getRewardFullVideoDir()), splash = new File(cache.getSplashVideoDir());
        assertEquals(new File(root, "video_reward_full"), reward);
        // Constructing with a root path creates the reward, splash and default folders before any
        // trimming.
        assertTrue(reward.isDirectory() && splash.isDirectory() && new File(cache.getDefaultVideoDir()).isDirectory());
        for (int i = 0; i < 12; i++) {
            new File(reward, "v" + i).createNewFile();
            // Modification times rise by 1,000,000 ms per index, so v0 is oldest and v11 newest.
            // The splash files are left with whatever time creation gave them.
            new File(reward, "v" + i).setLastModified(1_000_000L * (i + 1));
            new File(splash, "s" + i).createNewFile();
        }
        var player = new n5.a_2();
        player.d = video(reward, "v0");
        // v0 is held by the static player map and v1 by the preload map. These are the two oldest
        // reward files.
        n5.a_2.e.put(1, player);
        var preload = new p5.b_2();
        preload.b = video(reward, "v1");
        p5.a_2.a.put(1, preload);
        cache.trimCache();
        assertTrue(new File(root, "video_brand").isDirectory());
        // Of 12 reward files, v2 and v3 are removed. The eight newest, v4 to v11, are kept, and so
        // are v0 and v1 because entries still refer to them. The check on video_brand shows
        // trimming also creates that folder.
        assertEquals("[v0, v1, v10, v11, v4, v5, v6, v7, v8, v9]", new TreeSet<>(asList(reward.list())).toString());
        // All 12 splash files remain, so this trim only touches the reward folder.
        assertEquals(12, splash.list().length);
    }

    @Test
    public void preferredGalleryAppsComeFirstInTheirOrder() {
        var activity = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        var picker = new MediaCache(activity, new v5.n_2());
        PackageManager pm = activity.getPackageManager();
        Intent[] queries = {new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")};
        // The unlisted package is registered first, so resolution order cannot produce the
        // expected order.
        for (String pkg : new String[] {"com.other", "com.miui.gallery", "com.google.android.apps.photos"}) {
            for (Intent q : queries) shadowOf(pm).addResolveInfoForIntent(q, ShadowResolveInfo.newResolveInfo(pkg, pkg, pkg + ".Pick"));
        }
        for (Intent q : queries) {
            List<Intent> intents = picker.getShareIntents(pm, q.getAction());
            // The two listed packages come first in a fixed order and the unlisted one comes last,
            // for both the GET_CONTENT and the PICK query.
            assertEquals("[com.google.android.apps.photos, com.miui.gallery, com.other]",
                    intents.stream().map(Intent::getPackage).collect(Collectors.toList()).toString());
            // Each returned intent keeps the query's data. For GET_CONTENT that data is null.
            assertEquals(q.getData(), intents.get(0).getData());
        }
    }

    @Test
    public void putValueTellsTheListenersUnderItsKey() {
        // The singleton map seeds baseDir. brandDir and splashDir are then given state flows under
        // key k, and brandDir gets one more under o.
        var store = new MediaCache(Collections.singletonMap("a", 1));
        MutableStateFlow<Object> first = MutableStateFlow(null), second = MutableStateFlow(null), other = MutableStateFlow(null);
        ((Map<String, Object>) store.brandDir).put("k", first);
        ((Map<String, Object>) store.splashDir).put("k", second);
        ((Map<String, Object>) store.brandDir).put("o", other);
        store.putValue("v", "k");
        // putValue reaches the flows under k in both maps and leaves the flow under o untouched.
        assertEquals(asList("v", "v", null), asList(first.getValue(), second.getValue(), other.getValue()));
        store.putValue(null, "k");
        assertEquals(asList(null, null), asList(first.getValue(), second.getValue()));
        // A null value is still stored in baseDir as key k with value null, next to the seeded
        // a=1.
        assertEquals("{a=1, k=null}", store.baseDir.toString());
    }

    @Test
    public void topicQueueLoadsFromPreferences() throws Exception {
        var executor = new ScheduledThreadPoolExecutor(1);
        var prefs = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
        // The doubled comma and the trailing comma produce no entries, which leaves two.
        prefs.edit().putString("topic_operation_queue", "S!news,,U!sports,").commit();
        var store = ((TokenRegistration) new TokenStoreLoader(ctx, executor, null, null, null).call()).store;
        assertEquals("[S!news, U!sports]", store.cache.splashDir.toString());
        TokenEntry head = store.peekToken();
        assertEquals(asList("S", "news"), asList(head.operation, head.topic));
        prefs.edit().putString("topic_operation_queue", "S!news").commit();
        // Called directly on a single entry with no comma, loadQueue gives an empty queue. The
        // test pins this.
        assertEquals("[]", MediaCache.loadQueue(prefs, executor).splashDir.toString());
    }

    @Test
    public void sendEventStoresTheEncodedEvent() {
        var runtime = new n6.p_2();
        runtime.c = new n6.k_2();
        // The executor runs tasks inline, so the scheduled work and the callback have already
        // finished when the asserts run.
        runtime.c.b = Runnable::run;
        var backend = new n6.j();
        var encoding = new k6.c_2();
        k6.e_2 toBytes = v -> ((String) v).getBytes();
        var event = new k6.a_2();
        event.a = "hello";
        event.b = "high";
        event.c = new k6.d_2();
        event.c.a = 7;
        var done = new ArrayList<>();
        new MediaCache(backend, "scans", encoding, toBytes, runtime, 0).sendEvent(event, done::add);
        // The first scheduled item holds the backend at index 0 and the built send request at
        // index 1.
        var sent = (n6.i_2) runtime.c.a.get(0)[1];
        // The backend's c carries the event priority. The request carries the transport name, the
        // encoding, and code 7 taken from event.c.a.
        assertEquals(asList("high", "scans", encoding, 7), asList(((n6.j) runtime.c.a.get(0)[0]).c, sent.a, sent.c.a, sent.g));
        // The payload bytes come from passing the event value through the toBytes transformer.
        assertArrayEquals("hello".getBytes(), sent.c.b);
        // The callback is called once, with null.
        assertEquals(asList((Object) null), done);
        // Each case nulls one argument. sendEvent must throw NullPointerException with the
        // matching message before anything else is scheduled, as the final size of 1 confirms.
        for (Object[] c : new Object[][] {{"scans", null, "Null transformer"}, {null, toBytes, "Null transportName"}}) {
            assertEquals(c[2], assertThrows(NullPointerException.class,
                    () -> new MediaCache(backend, c[0], encoding, c[1], runtime, 0).sendEvent(event, done::add)).getMessage());
        }
        assertEquals(1, runtime.c.a.size());
    }

    /**
     * Turns a fixed object into a provider that always returns it.
     */
    static og.a_2 p(Object o) {
        return () -> o;
    }

    @Test
    public void providersAndRecordPerKind() {
        var a = new ra.g_2();
        var d = new ee.l_2();
        // For kind 3, each get builds a new ee.o0_2 from the providers, taking the a and d parts
        // from the first and fourth arguments.
        var k3 = new MediaCache(new ge.c_2(a), p(new rc.d_2()), p(new he.k_2()), (ge.d_2) () -> d, p(new tg.g_2()), 3);
        var o = (ee.o0_2) k3.get();
        assertEquals(asList(a, d), asList(o.a, o.d));
        assertNotSame(o, k3.get());
        var e = new he.p_2();
        // Kind 4 returns an object whose e field is whatever the fifth provider returned.
        assertSame(e, ((he.d_2) new MediaCache(p(new ee.d1_2()), p(new rc.d_2()), p(new ee.b_2()), p(new he.e_2()), (ge.d_2) () -> e, 4).get()).e);
        var q = new n6.q_2();
        assertSame(q, ((s6.a_2) new MediaCache(p((java.util.concurrent.Executor) Runnable::run), p(new o6.d_2()), q, p(new u6.f_2()), p(new u6.f_2()), 0).get()).c);
        // Kind 8 is a remote event value whose toString lists the snapshot version, the target
        // changes map and the three empty collections.
        assertEquals("RemoteEvent{snapshotVersion=null, targetChanges={1=x}, targetMismatches={}, documentUpdates={}, resolvedLimboDocuments=[]}",
                new MediaCache(null, Collections.singletonMap(1, "x"), new HashMap<>(), new HashMap<>(), new HashSet<>(), 8).toString());
        // Built with only a kind, toString falls back to Object's class-and-hash form.
        assertTrue(new MediaCache(3).toString().startsWith("app.media.MediaCache@"));
    }

    @Test
    public void bannerLoadsByZoneOrBySize() {
        // With the static fill switch set, the zone banner is expected to load. With it cleared,
        // the size banner is expected to fail with error 204.
        AppLovinAdService.fill = true;
        var server = new Bundle();
        server.putString("zone_id", "zone1");
        c_2 byZone = new c_2(), bySize = new c_2();
        new MediaCache(byZone, ctx, server, new AppLovinAdSize(), new AdSize(320, 50), 0).onInitializeSuccess();
        // Idling the main looper runs the load callbacks posted during onInitializeSuccess, before
        // their results are read.
        shadowOf(Looper.getMainLooper()).idle();
        AppLovinAdService.fill = false;
        new MediaCache(bySize, ctx, new Bundle(), new AppLovinAdSize(), new AdSize(300, 250), 0).onInitializeSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        float density = ctx.getResources().getDisplayMetrics().density;
        // Only the server bundle with zone_id makes the adapter record a zone.
        assertEquals(asList("zone1", null), asList(byZone.c, bySize.c));
        var container = (View) bySize.a.a.getParent();
        // The size banner's container is 300 by 250 dp, turned into pixels with the display
        // density and rounded.
        assertEquals(asList(Math.round(300 * density), Math.round(250 * density)),
                asList(container.getLayoutParams().width, container.getLayoutParams().height));
        String logs = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("|"));
        assertTrue(logs.contains("Banner did load ad for zone: zone1|") && logs.contains("Failed to load banner ad with error: 204"));
    }

    @Test
    public void signalGenerationReportsEachOutcome() {
        var got = new ArrayList<>();
        var handler = new zzcda() {
            public void zzb(String error) {
                got.add(error);
            }

            public void zzc(String template, String json, Bundle extras) {
                got.add(template + " " + json);
            }
        };
        var outcome = new zzfoe();
        var generator = new zzau();
        // Both generator flags are set, and the session, sequence key and counter value 5 are
        // filled so they can be found in the extras.
        generator.o = generator.p = true;
        generator.q = "session";
        generator.r = "seq";
        generator.s.set(5);
        var signals = new MediaCache(new qa.b_2(), new zzcdh(), handler, outcome, generator, 0);
        zzbix.zze.zza = true;
        signals.zza(new RuntimeException("timeout"));
        // An exception marks the outcome failed with its message. The handler is sent that message
        // behind the prefix "Internal error. ".
        assertEquals(asList(false, "timeout"), asList(outcome.zzc, outcome.zza.getMessage()));
        // This message reaches the handler without the prefix.
        signals.zza(new RuntimeException("Unknown format is no longer supported."));
        var result = new zzbj();
        result.zza = "tpl";
        result.zzb = "{\"request_id\":\"r1\"}";
        result.zzf = new Bundle();
        signals.zzb(result);
        // A result with request id r1 marks the outcome successful and sets B.
        assertTrue(generator.B.get() && outcome.zzc);
        // The extras get sequence 5 under key seq, and a 36-character value under key session that
        // equals generator.u.
        assertEquals(asList(5, generator.u, 36), asList(result.zzf.getInt("seq"), result.zzf.getString("session"), generator.u.length()));
        result.zzc = "{\"request_id\":\"r2\"}";
        signals.zzb(result);
        // A null result also reaches the handler, as "null null", and the outcome stays
        // successful.
        signals.zzb(null);
        assertTrue(outcome.zzc);
        result.zzc = "{}";
        signals.zzb(result);
        // An empty request JSON fails with "Request ID empty", and the handler gets the internal
        // error message.
        assertEquals(asList(false, "Request ID empty"), asList(outcome.zzc, outcome.zzb));
        result.zzc = "{";
        // The outcome is forced back to true first, so the false that follows comes from the
        // unparseable JSON.
        outcome.zzd(true);
        signals.zzb(result);
        assertFalse(outcome.zzc);
        // With override zzbhe.zziF set to false, generation is reported as disabled.
        zzbd.zzc().zza.put(zzbhe.zziF, false);
        signals.zzb(result);
        assertEquals("QueryInfo generation has been disabled.", outcome.zzb);
        // The handler receives one entry per call, in call order, from each failure and success
        // above.
        assertEquals(asList("Internal error. timeout", "Unknown format is no longer supported.", "tpl {\"request_id\":\"r1\"}",
                "tpl {\"request_id\":\"r2\"}", "null null", "Internal error: request ID is empty in request JSON.",
                "Internal error for request JSON: org.json.JSONException: End of input at character 1 of {",
                "QueryInfo generation has been disabled."), got);
    }
}
