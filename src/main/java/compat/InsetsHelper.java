package compat;

import android.view.WindowInsetsController;

/** System bar appearance helper. */
public final class InsetsHelper {
    /** Clears the light status-bar and navigation-bar appearance, so the bars get light icons. */
    public static void configure(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
