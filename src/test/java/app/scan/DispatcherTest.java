/*
 * Dispatcher acts according to the integer kind passed to its constructor. The tests cover its
 * static throw helpers, a settings lookup, a window insets listener, and apply conversions into
 * bindings, ad objects and a value wrapper. Each throw helper runs under assertThrows. Its class,
 * message and whether it kept the shared cause are added to one string that is compared once at
 * the end.
 */
package app.scan;

import static app.scan.Dispatcher.*;
import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Insets;
import android.provider.Settings;
import android.view.*;
import app.media.MediaCache;
import binding.MainViewBinding;
import com.applovin.impl.*;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import insets.InsetsState;
import java.util.Arrays;
import model.Element;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.AppInstance;
import storage.FirestoreRegistry;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test // throwIOException leaves the checked IOException
    public void throwHelpers() {
        var c = new Throwable();
        String got = "";
        for (ThrowingRunnable call : new ThrowingRunnable[] {Dispatcher::throwAssertionError, () -> throwIllegalArgumentException(3, "n="),
                () -> throwIllegalStateException("o"), () -> throwIllegalStateWithCause("a", null, "b", c), () -> throwIllegalState(1, 2, "p"),
                () -> throwIllegalStateWithPrefix(1, "p"), () -> throwIOException("io"), () -> throwCountMismatch("Expected ", "list", 2),
                () -> throwIllegalArgument("p", 1, 2, 3), () -> throwRuntimeWithValue("p", 1, c), () -> throwRuntimeWithCause("m", c),
                () -> appendAndThrow(new StringBuilder("s"), 1, 2), () -> appendThreeAndThrow(new StringBuilder("s"), 1, 2, 3),
                () -> throwIllegalStateConcat(1, 2, "p"), () -> throwRuntimeException("m")}) {
            Throwable t = assertThrows(Throwable.class, call);
            // "+c" is added only when the thrown cause is the shared throwable c.
            got += t.getClass().getSimpleName() + ":" + t.getMessage() + (t.getCause() == c ? "+c " : " ");
        }
        // A null part is written into the message as text, so "a", null and "b" give "anullb". The
        // count helper builds "Expected list has 2".
        assertEquals("AssertionError:null IllegalArgumentException:n=3 IllegalStateException:o IllegalStateException:anullb+c "
                + "IllegalStateException:p12 IllegalStateException:p1 IOException:io IllegalArgumentException:Expected list has 2 "
                + "IllegalArgumentException:p123 RuntimeException:p1+c RuntimeException:m+c IllegalStateException:s12 "
                + "IllegalStateException:s123 IllegalStateException:p12 RuntimeException:m ", got);
    }

    @Test
    public void settingsAndInsets() {
        ContentResolver r = ctx.getContentResolver();
        Settings.System.putString(r, "k", "system");
        Settings.Secure.putString(r, "k", "secure");
        Settings.Global.putString(r, "k", "global");
        // The same key holds a different value in each table, so the result shows which table each
        // kind reads: 24 System, 25 Secure, 0 Global.
        assertEquals(Arrays.asList("system", "secure", "global"),
                Arrays.asList(new Dispatcher(24).a(r, "k"), new Dispatcher(25).a(r, "k"), new Dispatcher(0).a(r, "k")));
        var v = new View(ctx);
        v.setPadding(9, 9, 9, 9);
        WindowInsets w = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 50, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 30))
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 400)).build();
        // The listener consumes the insets. It replaces all padding, putting the status bar top
        // and navigation bar bottom in place of the old 9s and ignoring the 400 ime inset.
        assertSame(InsetsState.CONSUMED, new Dispatcher(0).onApplyWindowInsets(v, new InsetsState(w)));
        assertEquals(Arrays.asList(0, 50, 0, 30), Arrays.asList(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()));
    }

    @Test
    public void applyCreateAndConvert() {
        var e = new Element();
        // Kind 11 wraps the element in a MainViewBinding whose cache is a kind-7 MediaCache. It
        // throws on a null element.
        MainViewBinding b = (MainViewBinding) new Dispatcher(11).apply(e);
        assertSame(e, b.element);
        assertEquals(7, ((MediaCache) b.cache).kind);
        assertThrows(NullPointerException.class, () -> new Dispatcher(11).apply(null));
        h5_2 data = new h5_2(new JSONObject());
        assertSame(data, ((k3_2) new Dispatcher(14).apply(data)).data);
        String formats = "";
        // Kinds 17 to 22 each build a b_2 with its own format, and the formats joined in kind
        // order must equal the expected string.
        for (int m = 17; m <= 22; m++) formats += ((b_2) new Dispatcher(m).apply(data)).format;
        assertEquals("JtzNDu", formats);
        assertSame(data, ((AppLovinNativeAdImpl) new Dispatcher(15).apply(data)).data);
        AppInstance app = AppInstance.getInstance();
        // The registry looked up from the default app holds that app and the application context,
        // and a second lookup returns the same registry.
        FirestoreRegistry firestore = (FirestoreRegistry) app.getComponent(FirestoreRegistry.class);
        assertSame(app, firestore.app);
        assertSame(ctx, firestore.context);
        assertSame(firestore, app.getComponent(FirestoreRegistry.class));
        // Kind 0's a on an Object wraps the long 5 unchanged.
        assertEquals(Long.valueOf(5), ((u3_2) new Dispatcher(0).a((Object) 5L)).value);
    }
}
