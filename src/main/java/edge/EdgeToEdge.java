/*
 * Makes the activity's window draw behind the status and navigation bars, then gives each bar the
 * light or dark scrim of its style and matching light or dark icons. Each SystemBarStyle's
 * detector reads the resources to decide that bar's mode, so the two bars are decided separately.
 * The scrim colour is set on every API level; the icon style is set through the insets controller
 * from API 30 and through decor view flags below it.
 */
package edge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import platform.WindowHelper;

/** Lays the activity's window out behind the system bars, coloured and styled by the two bar styles. */
public final class EdgeToEdge {
    public static final int LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    public static void apply(Activity activity, SystemBarStyle status, SystemBarStyle nav) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        boolean statusDark = status.detector.isDark(activity.getResources());
        boolean navDark = nav.detector.isDark(activity.getResources());
        // With fitting turned off, content extends under both bars and the views have to apply the
        // insets themselves.
        WindowHelper.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusDark ? status.darkScrim : status.lightScrim);
        window.setNavigationBarColor(navDark ? nav.darkScrim : nav.lightScrim);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // The mask limits the change to the light status flag, and a value of 0 clears it,
                // which gives light icons on a dark bar.
                controller.setSystemBarsAppearance(statusDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                controller.setSystemBarsAppearance(navDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else {
            // Both light flags are cleared first so a bar that is now dark loses its old flag; the
            // navigation flag is only set again from API 26.
            int flags = decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            decor.setSystemUiVisibility(flags | (statusDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    | (navDark || Build.VERSION.SDK_INT < 26 ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
        }
    }
}
