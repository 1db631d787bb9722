/*
 * Base activity that lays its window out edge to edge, with a transparent status bar and a
 * grayDark navigation bar, picking the styling path by Android version. It then creates a
 * DialogController, which showLoading and hideLoading share to show and dismiss one title-less
 * loading dialog. onCreate must run before either loading method, because both read the loader it
 * assigns.
 */
package app.ui;

import controller.DialogController;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.Toast;

import theme.DarkDetector;

import com.cyletia.android.scanner.R;

import edge.EdgeToEdge;
import edge.SystemBarStyle;

import base.ActivityBase;

import compat.InsetsHelper;

public abstract class BaseDialogActivity extends ActivityBase {
    /**
     * Null until onCreate assigns it, so the loading methods fail if called earlier.
     */
    public DialogController loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+ (SDK 34)
            // Each style passes one color for both of its color arguments; this path makes no
            // direct window color calls.
            SystemBarStyle barStyle = new SystemBarStyle(
                    Color.TRANSPARENT, Color.TRANSPARENT, 2, new DarkDetector(2));
            int navColor = getColor(R.color.grayDark);
            SystemBarStyle navStyle = new SystemBarStyle(
                    navColor, navColor, 2, new DarkDetector(2));
            EdgeToEdge.apply(BaseDialogActivity.this, barStyle, navStyle);
        } else {
            EdgeToEdge.apply(BaseDialogActivity.this, 
                new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, 0, new DarkDetector(3)),
                new SystemBarStyle(EdgeToEdge.LIGHT_SCRIM, EdgeToEdge.DARK_SCRIM, 0, new DarkDetector(3)));
            // Set after EdgeToEdge.apply, so these explicit colors are the last ones this method
            // writes to the window.
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getColor(R.color.grayDark));
            
            // From API 30 the insets controller is used and a null controller changes nothing;
            // older versions edit the decor view's system UI flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    InsetsHelper.configure(insetsController);
                }
            } else {
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                // clear the light status bar flag and, from API 26, the light navigation bar flag
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                // Writes back the flags read above, so every other visibility flag keeps its
                // value.
                decorView.setSystemUiVisibility(flags);
            }
        }
        // Created last, once window styling is done.
        this.loader = new DialogController(BaseDialogActivity.this, 20);
    }

    /**
     * Returns early when no dialog exists yet or it is already hidden.
     */
    public final void hideLoading() {
        Dialog dialog = (Dialog) this.loader.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // A failing dismiss is printed rather than thrown, so the caller keeps running.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new dialog is built only when none exists or the current one is hidden, so repeated calls
     * while it is visible keep a single dialog.
     */
    public final void showLoading() {
        Dialog dialog = (Dialog) this.loader.dialog;
        if (dialog == null || !dialog.isShowing()) {
            DialogController dialogController = this.loader;
            Activity context = (Activity) dialogController.activity;
            // No dialog is created for an activity that is finishing or destroyed.
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            // Replaces the controller's dialog reference; the title feature is requested before
            // setContentView, which Android requires.
            dialogController.dialog = new Dialog(context);
            ((Dialog) dialogController.dialog).requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((Dialog) dialogController.dialog).setContentView(R.layout.dialog_lottie);
            ((Dialog) dialogController.dialog).show();
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
