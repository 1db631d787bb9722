/*
 * Drives MainActivity's timed and click-driven work under Robolectric's main looper: the drawer,
 * the tabs, banner fallback and refresh, interstitial retry, the app-open ad on return, the exit
 * dialog, the store-listing fallback and insets. MobileAds.fill is a static switch that decides
 * whether ad loads succeed. idle advances the looper clock so delayed jobs run, and fillAfter lets
 * early loads fail and later ones succeed.
 */
package com.cyletia.android.scanner.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import ads.DialogClickListener;

import app.openad.AppOpenAdManager;

import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * MobileAds.fill and MyApplication.pickerLaunched are static and outlive a test, so both are
     * turned off after each test.
     */
    @After
    public void reset() {
        MobileAds.fill = false;
        MyApplication.pickerLaunched = false;
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task that falls due, which is how
        // delayed refreshes and retries fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ad network fills from a later answer on: the switch turns on after this many main-looper turns. */
    private static void fillAfter(int turns) {
        // With turns 1 the switch is set in the first posted task. With turns 2 that task posts
        // once more, so the switch is set a turn later. Turns below 1 never reach 1 and keep
        // reposting.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (turns == 1) {
                MobileAds.fill = true;
            } else {
                fillAfter(turns - 1);
            }
        });
    }

    /** The app goes to the background and comes back. */
    private static void leaveAndReturn(ActivityController<MainActivity> controller) {
        // idle then runs what the return posted, such as the app-open ad's handling.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuButtonOpensAndClosesDrawer() {
        MainActivity activity = start().get();
        View drawer = activity.findViewById(R.id.nav_view);
        activity.actionMenu.performClick();
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.actionMenu.performClick();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        // A closed drawer is left INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, drawer.getVisibility());
    }

    @Test
    public void tabsMovePager() {
        MainActivity activity = start().get();
        TabLayout tabs = (TabLayout) activity.views.tabLayout;
        ViewPager2 pager = (ViewPager2) activity.views.viewPager;
        // Tab i selects pager page i.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void bannerFallsBackIsReplacedHidesAndStops() {
        // The switch turns on a looper turn after the first load has failed, so the banner falls
        // back to banner_id_2.
        fillAfter(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.banner_id_2), start().get().bannerAd.getAdUnitId());
        MobileAds.fill = false;
        // Two loads fail this time, so the banner ends on banner_id_3.
        fillAfter(2);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        FrameLayout frame = (FrameLayout) activity.views.contentFrame;
        AdView third = activity.bannerAd;
        assertEquals(activity.getString(R.string.banner_id_3), third.getAdUnitId());
        assertSame(third, frame.getChildAt(0));
        // After 30 s the banner reloads starting from banner_id_1. The new AdView takes the old
        // one's place as the frame's only child.
        idle(30);
        assertEquals(activity.getString(R.string.banner_id_1), activity.bannerAd.getAdUnitId());
        assertEquals(1, frame.getChildCount());
        assertSame(activity.bannerAd, frame.getChildAt(0));
        MobileAds.fill = false;
        // A refresh that gets no fill hides the frame.
        idle(30);
        assertEquals(View.GONE, frame.getVisibility());
        MobileAds.fill = true;
        // The next try comes 30 s after the failed one: at 29 s the frame is still hidden, and at
        // 30 s it shows again.
        idle(29);
        assertEquals(View.GONE, frame.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, frame.getVisibility());
        AdView shown = activity.bannerAd;
        // Once the activity is destroyed no more refreshes run: 60 s later the same AdView is
        // still held.
        controller.pause().stop().destroy();
        idle(60);
        assertSame(shown, activity.bannerAd);
    }

    @Test
    public void adsLoadAndNativeFailureRetriesInterstitial() {
        MobileAds.fill = true;
        MainActivity filled = start().get();
        assertNotNull(filled.interstitialAd);
        assertNotNull(filled.nativeAd);
        MobileAds.fill = false;
        MainActivity activity = start().get();
        // A failed load leaves retryCount at 1 and schedules a retry.
        assertEquals(1, activity.retryCount);
        assertNull(activity.interstitialAd);
        MobileAds.fill = true;
        // The retry fires between 4 and 5 s after the failure, and its success resets retryCount
        // to 0.
        idle(4);
        assertNull(activity.interstitialAd);
        idle(1);
        assertNotNull(activity.interstitialAd);
        assertEquals(0, activity.retryCount);
    }

    @Test
    public void appOpenAdShowsOnReturnUnlessStalePickedOrPurchased() {
        MobileAds.fill = true;
        ActivityController<MainActivity> controller = start();
        // SplashActivity is run through to destroy, and the manager must still point at the main
        // activity afterwards.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        AppOpenAdManager manager = MyApplication.adManager;
        assertSame(controller.get(), manager.activity);
        AppOpenAd fresh = manager.appOpenAd;
        assertNotNull(fresh);
        MobileAds.fill = false;
        // With pickerLaunched set, returning keeps the same ad and counts no failed load.
        MyApplication.pickerLaunched = true;
        leaveAndReturn(controller);
        assertSame(fresh, manager.appOpenAd);
        assertEquals(0, manager.failedLoadCount);
        MyApplication.pickerLaunched = false;
        // Without pickerLaunched, the return takes the ad and leaves appOpenAd null, and the
        // reload with no fill counts one failure.
        leaveAndReturn(controller);
        assertNull(manager.appOpenAd);
        assertEquals(1, manager.failedLoadCount);
        MobileAds.fill = true;
        idle(5);
        AppOpenAd stale = manager.appOpenAd;
        assertNotNull(stale);
        // Backdates the load by 5 hours (5 × 3,600,000 ms). On the next return the stale ad is
        // neither replaced nor counted as a failure.
        manager.loadTime -= 5 * 3600000L;
        MobileAds.fill = false;
        leaveAndReturn(controller);
        assertSame(stale, manager.appOpenAd);
        assertEquals(1, manager.failedLoadCount);
        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", true).apply();
        // With purchase_item_prefs true, returning and waiting 5 s adds no failure even though
        // fill is still off.
        leaveAndReturn(controller);
        idle(5);
        assertEquals(1, manager.failedLoadCount);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so that work posted by the click, such as dismissing the dialog, runs before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backPressAsksBeforeExit() {
        MainActivity activity = start().get();
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        click(activity.exitDialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Neutral opens the developer page on the Play store.
        click(activity.exitDialog, DialogInterface.BUTTON_NEUTRAL);
        Intent devPage = shadowOf(activity).getNextStartedActivity();
        assertTrue(devPage.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        activity.onBackPressed();
        click(activity.exitDialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeListingFallsBackToWebPage() {
        MainActivity activity = start().get();
        DialogClickListener listing = new DialogClickListener(activity, 8);
        // The positive click first starts a market: link.
        listing.onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // nothing resolves. The market link now fails, and the listener falls back to the web
        // listing, the only intent with a resolver.
        shadowOf(activity.getApplication()).checkActivities(true);
        listing.onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rootTakesSystemBarInsetsAsPadding() {
        MainActivity activity = start().get();
        View root = (View) activity.views.root;
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build());
        assertEquals(24, root.getPaddingTop());
        assertEquals(48, root.getPaddingBottom());
    }
}
