/*
 * Writes each app open ad load result into the public fields of the AppOpenAdManager it was built
 * with. A success stores the ad and its load time and clears the failure count; a failure raises
 * the count and schedules another load attempt five seconds later.
 */
package app.openad;

import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;

    public

    OpenAdLoadCallback(AppOpenAdManager owner) {
        super();
        this.owner = owner;
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        owner.failedLoadCount++;
        // retry after five seconds
        new Handler().postDelayed(() -> {
            // The retry goes through loadAdIfNeeded, so it does nothing if a fresh ad has arrived
            // in the meantime or the purchase preference is set.
            owner.loadAdIfNeeded();
        }, 5000);
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the ad that has loaded.
     */
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.loadTime = (new Date()).getTime();
        owner.failedLoadCount = 0;
    }
}
