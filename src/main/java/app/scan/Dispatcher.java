/*
 * Gathers unrelated single-method callbacks in one class, where an int mode fixed at construction
 * picks the branch each method takes, plus static helpers that build a message and always throw.
 * Each interface method checks only the mode values it knows and sends every other value to its
 * default branch, so one instance answers all its methods but only some answers fit its mode. The
 * helpers are void yet never return normally, so a caller can end a path with one.
 */
package app.scan;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import app.media.MediaCache;

import binding.MainViewBinding;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.l_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u3_2;
import com.google.firebase.firestore.FirestoreRegistrar;

import components.Container;
import components.Factory;

import geometry.Edges;

import insets.InsetsListener;
import insets.InsetsState;

import java.io.IOException;

import lookup.Resolver;

import model.Element;

import transform.Transformer;

public final class Dispatcher implements
        InsetsListener,
        Transformer,
        Factory,
        Resolver,
        l_2.d_2,
        s3_2.b_2
{
    /**
     * Values read: 11 and 14 to 22 in apply, 24 and 25 in the settings lookup; create,
     * onApplyWindowInsets and a(Object) ignore it.
     */
    public final int mode;

    public Dispatcher(int mode) { this.mode = mode; }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * The message is the prefix followed by the number, so (3, "size ") gives "size 3".
     */
    public static void throwIllegalArgumentException(int size, String prefix) {
        String message = new StringBuilder(prefix).append(size).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * message must be non-null, since toString() is called on it directly.
     */
    public static void throwIllegalStateException(Object message) {
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns null parts into "null" instead of failing, so ("a", null,
        // "b") gives "anullb".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    // Throws the checked IOException without declaring it
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw only lets this compile, and what leaves is
            // the IOException created above.
            throw rethrowUnchecked(throwable);
        }
    }

    public static void throwCountMismatch(String prefix, Object subject, int count) {
        // ("Expected ", "list", 2) gives "Expected list has 2".
        String message = new StringBuilder(prefix).append(subject).append(" has ").append(count).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwRuntimeWithValue(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void appendAndThrow(StringBuilder builder, Object first, Object second) {
        // The caller's builder is changed in place, so whatever it already held starts the
        // message.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void appendThreeAndThrow(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateConcat(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwRuntimeException(String errorMessage) {
        throw new RuntimeException(errorMessage);
    }

    @Override
    public String a(ContentResolver resolver, String name) {
        switch (mode) {
            case 24:
                return Settings.System.getString(resolver, name);
            case 25:
                return Settings.Secure.getString(resolver, name);
            default:
                return Settings.Global.getString(resolver, name);
        }
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            case 11:
                Element element = (Element) o;
                // getClass() throws NullPointerException on a null element, so a null input fails
                // before any binding is built.
                element.getClass();
                MainViewBinding viewBinding = new MainViewBinding();
                viewBinding.cache = new MediaCache(7);
                viewBinding.element = element;
                return viewBinding;
            case 14:
                // Every branch except 11 casts the input to h5_2, so another type fails with
                // ClassCastException.
                return k3_2.h((h5_2) o);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.J((h5_2) o);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.t((h5_2) o);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.z((h5_2) o);
            case 20:
                return com.applovin.impl.sdk.ad.b_2.N((h5_2) o);
            case 21:
                return com.applovin.impl.sdk.ad.b_2.D((h5_2) o);
            case 22:
                return com.applovin.impl.sdk.ad.b_2.u((h5_2) o);
            default:
                return AppLovinNativeAdImpl.t((h5_2) o);
        }
    }

    @Override
    public Object create(Container c) { return FirestoreRegistrar.a((com.google.android.gms.ads.internal.ComponentRuntime) c); }

    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        // Each inset edge becomes the view's padding, replacing whatever padding it had, and
        // CONSUMED is returned rather than the incoming insets.
        Edges edges = insets.impl.getInsets(7 | 640);
        view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
        return InsetsState.CONSUMED;
    }

    @Override
    public Object a(Object obj) { return u3_2.b((Long) obj); }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged while the
        // compiler sees no checked exception; the return type lets callers write throw.
        throw (T) throwable;
    }
}
