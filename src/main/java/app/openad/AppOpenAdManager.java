/*
 * Keeps at most one AppOpenAd and shows it over the latest non-splash activity when the
 * onStateChanged callback reports ON_START. The constructor registers the manager for activity lifecycle
 * callbacks and as an observer of the process lifecycle. The activity callbacks keep the activity field current,
 * while loadAdIfNeeded, loadAd and OpenAdLoadCallback fill appOpenAd and loadTime. An ad counts as
 * usable only while it is under four hours old. Otherwise a new load starts, unless the purchase
 * preference is set.
 */
package app.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.adcallback.FullScreenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.splash.SplashActivity;

import java.util.Date;

/** Loads app open ads and shows them when the app comes to the foreground. */
public final class AppOpenAdManager implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

	/**
	 * Replaced with a new instance on every load started by loadAdIfNeeded; loadAd passes whatever
	 * is stored here, so it depends on loadAdIfNeeded having run first.
	 */
	public OpenAdLoadCallback loadCallback;
	public final MyApplication application;
	public AppOpenAd appOpenAd = null;
	/**
	 * Stays null until a non-splash activity starts or resumes, and the ON_START branch in a does
	 * nothing while it is null.
	 */
	public Activity activity;

	public long loadTime = 0;
	public int failedLoadCount = 0;

	public AppOpenAdManager(MyApplication myApplication) {
		application = myApplication;
		application.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/**
	 * Lifecycle callback that shows the app open ad when the app moves to foreground.
	 */
	@Override
	public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
		// Show the ad (if available) when the app moves to foreground.
		if (event == Lifecycle.Event.ON_START && activity != null && !MyApplication.pickerLaunched) {
			// An ad loaded five hours ago gives 18,000,000 ms, which is not under 4 × 3,600,000 =
			// 14,400,000, so it is not shown and a reload starts instead.
			if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
				FullScreenAdCallback fullScreenContentCallback =
						new FullScreenAdCallback(this, 1);
				appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
				appOpenAd.show(activity);
			} else {
				loadAdIfNeeded();
			}
		}
	}

	public void loadAdIfNeeded() {
		if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
			return;
		}
		// A stored true under "purchase_item_prefs" blocks every load; when the key is absent, the
		// default false lets loading proceed.
		boolean isPurchased = MyApplication.prefs.getBoolean("purchase_item_prefs", false);
		if(isPurchased) return;

		loadCallback = new OpenAdLoadCallback(this);
		loadAd(application.getString(R.string.opening_id_3));
	}

	/** Creates and returns ad request. */
	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/** Request an ad. */
	public void loadAd(String openingId) {
		AdRequest request = getAdRequest();
		AppOpenAd.load(application, openingId, request, loadCallback);
	}

	/**
	 * Checks whether the ad was loaded less than the given number of hours ago.
	 */
	private boolean wasLoadTimeLessThanNHoursAgo(int numHours) {
		long dateDifference = (new Date()).getTime() - this.loadTime;
		long numMilliSecondsPerHour = 3600000;
		// The hour constant is a long, so the product is computed in long arithmetic; an unset
		// loadTime of 0 gives a huge difference and so counts as stale.
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}
	/** ActivityLifecycleCallback methods. */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

	@Override
	public void onActivityResumed(Activity activity) {
		// Splash activities are skipped, so the ad is never shown over one and the previously
		// tracked activity is kept.
		if(!(activity instanceof SplashActivity)) {
			this.activity = activity;
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if(!(activity instanceof SplashActivity)) {
			this.activity = activity;
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Any non-splash destruction clears the field, whichever activity it currently holds.
		if(!(activity instanceof SplashActivity)) {
			this.activity = null;
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

	@Override
	public void onActivityPaused(Activity activity) {}
}
