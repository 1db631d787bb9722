package insets;

import android.view.View;

public final class InsetsHelper {
    // The listener sees each dispatch wrapped as an InsetsState and hands back the insets to pass
    // on; a null listener removes it.
    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyWindowInsets(v, new InsetsState(insets)).windowInsets);
    }
}
