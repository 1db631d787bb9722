/*
 * Static helpers for unrelated callers. They close or release several resource kinds, map small
 * integer codes to operation and visibility names, and apply a visibility state to a view. Others
 * build strings from ints, longs, paths and fragments, read JSON values with empty defaults, and
 * pass built strings to a reporter. The class has no fields; the builder-taking variants change
 * the caller's StringBuilder in place and return its whole content.
 */
package app.util;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdListener;
import com.applovin.shadow.okio.Path;
import com.bytedance.sdk.component.adexpress.dynamic.fou.syt;

import errors.Fallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import resource.CloseableResource;

import org.json.JSONArray;
import org.json.JSONObject;

import marker.Marker;

import enums.EnumOrdinals;

public abstract class CommonUtils implements Marker {
    /**
     * Tests the resource against each kind in turn and handles only the first match, so a resource
     * that is both AutoCloseable and an ExecutorService is closed, not shut down. A resource of no
     * listed kind reaches Fallback.fail().
     */
    public static void closeResource(CloseableResource resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }

        if (resource instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) resource;
            // The common ForkJoinPool is left alone, since it is shared process-wide and shutdown
            // has no effect on it.
            if (service != ForkJoinPool.commonPool()) {
                boolean isTerminated = service.isTerminated();
                if (!isTerminated) {
                    service.shutdown();
                    boolean interrupted = false;
                    // Waits in one-day slices until termination. The first interrupt calls
                    // shutdownNow to cancel running tasks; later interrupts are ignored and the
                    // wait goes on.
                    while (!isTerminated) {
                        try {
                            isTerminated = service.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Restores the interrupt status swallowed in the loop, so callers can still
                    // see it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }

        // These framework types are recycled or released instead of closed.
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }

        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }

        if ((Object) resource instanceof MediaDrm) {
            ((MediaDrm) (Object) resource).release();
            return;
        }

        Fallback.fail();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null name matches a null nested value;
     * component itself must be non-null.
     */
    public static boolean isNameEqual(syt component, String name) {
        return TextUtils.equals(component.nn().oq(), name);
    }

    /**
     * Codes 1 to 3 have names; any other code, 0 included, returns the text "null", not a null
     * reference.
     */
    public static String getOperationName(int op) {
        switch (op) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 have names; others return the text "null".
     */
    public static String getVisibilityName(int state) {
        switch (state) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    /**
     * The switch reads the EnumOrdinals result as 0 remove, 1 visible, 2 gone, 3 invisible, and
     * any other result changes nothing. Removal happens only when the parent is a ViewGroup. Each
     * log line is written only when FragmentManager verbose logging is on.
     */
    public static final void applyVisibility(int state, View view) {
        switch (EnumOrdinals.ordinal(state)) {
            case 0:
                ViewParent parent = view.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parentGroup);
                    }
                    parentGroup.removeView(view);
                }
                break;
            case 1:
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Adds b to the character count of a's decimal form, minus sign included: a = -45, b = 3 gives
     * 3 + 3 = 6.
     */
    public static int addStringLength(int a, int b) {
        return String.valueOf(a).length() + b;
    }

    /**
     * Multiplies before the truncating divide: 7, 10, 3, 2 gives 70 / 3 = 23, plus 2 is 25. A zero
     * viewportSize throws ArithmeticException, and a large product can overflow int before the
     * division.
     */
    public static int scaleAndOffset(int velocity, int size, int viewportSize, int padding) {
        return (velocity * size) / viewportSize + padding;
    }

    /**
     * The parcel is recycled after reading, so the caller must not touch it again.
     */
    public static binder.BinderObject readBinderInterface(Parcel parcel) {
        binder.BinderObject iface = binder.BinderObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iface;
    }

    /**
     * Order is prefix, first, separator, second: (3, 4, "x", "-") gives "x3-4".
     */
    public static String concatInts(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatIntAndStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatLongAndStrings(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The suffix argument is written first and the path after it.
     */
    public static String concatPathAndString(Path path, String suffix) {
        return new StringBuilder(suffix).append(path).toString();
    }

    public static String concatFragmentAndString(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * Appends to the caller's builder; the returned text is its whole content, not just the
     * appended part.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStringAndLong(StringBuilder builder, String text, long value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean flag, char bracket) {
        builder.append(flag);
        builder.append(bracket);
        return builder.toString();
    }

    /**
     * Commas go only between items: an empty array gives "" and {"a", "b"} gives "a,b".
     */
    public static String joinWithComma(CharSequence[] items) {
        StringBuilder builder = new StringBuilder();
        if (items.length > 0) {
            builder.append(items[0]);
            for (int i = 1; i < items.length; i++) {
                builder.append(",");
                builder.append(items[i]);
            }
        }
        return builder.toString();
    }

    public static StringBuilder buildStringBuilder(int a, int b, String prefix, String sep1, String sep2) {
        return new StringBuilder(prefix)
                .append(a).append(sep1).append(b).append(sep2);
    }

    public static StringBuilder buildStringBuilderIntFirst(int value, String sep1, String sep2) {
        return new StringBuilder(sep1).append(value).append(sep2);
    }

    /**
     * The int comes fourth, after a, c and d: ("<", 5, "x", "y", ">") gives "<xy5>".
     */
    public static StringBuilder buildStringBuilderIntMiddle(String a, int b, String c, String d, String e) {
        return new StringBuilder(a).append(c).append(d).append(b).append(e);
    }

    /**
     * Single calls lock on the wrapper, but iterating it still requires the caller to synchronize
     * on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * A new empty JSONArray is passed as the default value.
     */
    public static JSONArray getJsonArray(String key, JSONObject json) {
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    public static JSONObject getJsonObject(String key, h5_2 json) {
        return json.a(key, new JSONObject());
    }

    /**
     * Writes cols, sep, rows, end into the caller's builder: 3, 4, "x", ";" adds "3x4;".
     */
    public static void appendIntPairs(int cols, int rows, String sep, String end, StringBuilder builder) {
        builder.append(cols);
        builder.append(sep);
        builder.append(rows);
        builder.append(end);
    }

    /**
     * Both ints are boxed as Integer; if keyA equals keyB, the second put overwrites the first.
     */
    public static void putIntPair(int value, HashMap map, String keyA, int secondValue, String keyB) {
        map.put(keyA, value);
        map.put(keyB, secondValue);
    }

    /**
     * A null argument returns at once; any non-null argument throws IllegalStateException.
     */
    public static void closeIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }

        throw new IllegalStateException();
    }

    public static void reportAppend(String prefix, String suffix, o_2 reporter, String key) {
        reporter.a(key, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * The listener's string form joins the caller's builder, and the builder's whole content goes
     * to the reporter under key.
     */
    public static void reportAppendListener(StringBuilder builder, MaxAdListener listener, o_2 reporter, String key) {
        builder.append(listener);
        reporter.a(key, builder.toString());
    }

    public static void reportAppendString(StringBuilder builder, String text, o_2 reporter, String key) {
        builder.append(text);
        reporter.a(key, builder.toString());
    }
}
