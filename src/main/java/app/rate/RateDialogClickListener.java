/*
 * One OnClickListener covers the rate dialog buttons, and mode picks the action.
 * Mode 0 opens the app's store listing and sets android_rate_is_agree_show_dialog to false. Mode 1
 * stores the current time under android_rate_remind_interval. Any other mode only sets the flag to
 * false. All writes go through Helpers.getPreferences for the stored context and are committed
 * with apply, which persists asynchronously.
 */
package app.rate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import java.util.Date;
import java.util.List;

import app.helpers.Helpers;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;

    public

    RateDialogClickListener(RateDialogText dialogText, Context context) {
        // The RateDialogText argument is not kept; this constructor always gives mode 0.
        mode = 0;
        this.context = context;
    }

    public

    RateDialogClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode) {
            case 0: {
                final String appPackageName = context.getPackageName();
                // The listing URL is built from the running app's package name; a null name leaves
                // the intent with no data.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, appPackageName == null ? null: Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));

                // open the store listing in the Play Store app if it is installed
                final List<ApplicationInfo> otherApps = context.getPackageManager().getInstalledApplications(0);
                // If an installed application named com.android.vending is found, the intent is
                // pinned to it. Otherwise any handler of the https URL may receive it.
                for (ApplicationInfo otherApp : otherApps) {
                    if (otherApp.packageName.equals("com.android.vending")) {
                        rateIntent.setPackage("com.android.vending");
                        break;
                    }
                }

                context.startActivity(rateIntent);
                SharedPreferences preferences = Helpers.getPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                editor.apply();
                return;
            }

            case 1: {
                SharedPreferences preferences = Helpers.getPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                // Remove and put act on the same key in one editor, so the stored value ends up as
                // the current epoch milliseconds.
                editor.remove("android_rate_remind_interval");
                editor.putLong("android_rate_remind_interval", new Date().getTime());
                editor.apply();
                return;
            }
            default: {
                SharedPreferences preferences = Helpers.getPreferences(context);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("android_rate_is_agree_show_dialog", false);
                editor.apply();
                return;
            }
        }
    }
}
