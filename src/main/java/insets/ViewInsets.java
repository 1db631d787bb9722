package insets;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewInsets {
    public static final WeakHashMap tags = new WeakHashMap();

    // The view's own inset handling; the same object comes back when the view changed nothing.
    public static InsetsState applyInsets(View view, InsetsState insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.windowInsets);
        return result.equals(insets.windowInsets) ? insets : new InsetsState(result);
    }

    public static void dispatchInsets(View view, InsetsState insets) {
        view.dispatchApplyWindowInsets(insets.windowInsets);
    }
}
