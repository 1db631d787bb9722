package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

/** Loads font resources. */
public final class FontLoader {
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    /** The font resource id as a Typeface; value receives the resource's TypedValue. */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, Object callback,
            boolean fromLayoutInflater, boolean cachedOnly) {
        context.getResources().getValue(id, value, true);
        return context.getResources().getFont(id);
    }
}
