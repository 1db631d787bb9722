/*
 * Reads a view's Z depth by delegating to View.getZ.
 */
package compat;

import android.view.View;

public final class ViewDepth {
    // Elevation plus translationZ.
    public static float getZ(View view) {
        return view.getZ();
    }
}
