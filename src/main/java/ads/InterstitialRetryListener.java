/*
 * On an interstitial load failure, counts the failure, drops the stale ad and schedules a retry.
 */
package ads;

import actions.DeferredRunnable;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyletia.android.scanner.ui.main.MainActivity;

public final class InterstitialRetryListener extends AdListener {
    public final MainActivity activity;

    public InterstitialRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        activity.retryCount += 1;
        activity.interstitialAd = null;
        // The new Handler binds to the calling thread's Looper. DeferredRunnable(this, 23) runs
        // after 5000 ms, that is 5 seconds.
        Handler retryHandler = new Handler();
        retryHandler.postDelayed(new DeferredRunnable(this, 23), 5000);
    }
}
