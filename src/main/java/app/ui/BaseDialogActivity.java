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
    public DialogController loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+ (SDK 34)
            SystemBarStyle barStyle = new SystemBarStyle(
                    0, 0, 2, new DarkDetector(2));
            int navColor = getColor(R.color.grayDark);
            SystemBarStyle navStyle = new SystemBarStyle(
                    navColor, navColor, 2, new DarkDetector(2));
            EdgeToEdge.apply(BaseDialogActivity.this, barStyle, navStyle);
        } else {
            EdgeToEdge.apply(BaseDialogActivity.this, 
                new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, 0, new DarkDetector(3)),
                new SystemBarStyle(EdgeToEdge.LIGHT_SCRIM, EdgeToEdge.DARK_SCRIM, 0, new DarkDetector(3)));
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getColor(R.color.grayDark));
            
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    InsetsHelper.configure(insetsController);
                }
            } else {
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                // clear the light status bar flag and, from API 26, the light navigation bar flag
                flags &= -8193;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags &= -17;
                }
                decorView.setSystemUiVisibility(flags);
            }
        }
        this.loader = new DialogController(BaseDialogActivity.this, 20);
    }

    public final void hideLoading() {
        Dialog dialog = (Dialog) this.loader.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        DialogController dialogController = this.loader;
        try {
            Dialog dialog2 = (Dialog) dialogController.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }

    public final void showLoading() {
        Dialog dialog = (Dialog) this.loader.dialog;
        if (dialog == null || !dialog.isShowing()) {
            DialogController dialogController = this.loader;
            Activity context = (BaseDialogActivity) dialogController.activity;
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            dialogController.dialog = new Dialog(context);
            ((Dialog) dialogController.dialog).requestWindowFeature(1);
            ((Dialog) dialogController.dialog).setContentView(R.layout.dialog_lottie);
            ((Dialog) dialogController.dialog).show();
        }
    }

    public final void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
