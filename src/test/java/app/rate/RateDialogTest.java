/*
 * Checks the rate dialog's text resources and its three click listener kinds on a real main
 * activity. Kind 0 opens the store listing and turns off future dialogs. Kind 1 saves the current
 * time as the remind point. Kind 2 turns off future dialogs. Each listener is called through
 * onClick with a null dialog. Results are read from the preferences Helpers.getPreferences returns
 * and from the activities the shadow records as started.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.helpers.Helpers;

import com.cyletia.android.scanner.ui.main.MainActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void buttonsOpenStoreRemindLaterOrStop() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Activity constructor of HeaderEncoder stores a RateDialogText in entries, which
        // holds the dialog's string resource ids.
        RateDialogText texts = (RateDialogText) new HeaderEncoder(activity).entries;
        assertEquals("Rate this app", activity.getString(texts.titleResId));
        assertEquals("Later", activity.getString(texts.negativeResId));
        SharedPreferences prefs = Helpers.getPreferences(activity);

        new RateDialogClickListener(activity, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Intent listing = shadowOf(activity).getNextStartedActivity();
        // The listing URL ends with the app's own package name. With no store package installed,
        // the intent names no package, so any handler may open it.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), listing.getDataString());
        assertNull(listing.getPackage());
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // After the store package is installed, the same click targets the intent at that package.
        shadowOf(activity.getPackageManager()).installPackage(store);
        new RateDialogClickListener(activity, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());

        long before = new Date().getTime();
        new RateDialogClickListener(activity, 1).onClick(null, DialogInterface.BUTTON_NEUTRAL);
        // The saved value is a millisecond timestamp taken during the click, so it lies between
        // the clock readings before and after.
        long remindAt = prefs.getLong("android_rate_remind_interval", 0);
        assertTrue(remindAt >= before && remindAt <= new Date().getTime());

        // The flag is set back to true first, so the false that follows can only come from kind 2.
        prefs.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
        new RateDialogClickListener(activity, 2).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
    }
}
