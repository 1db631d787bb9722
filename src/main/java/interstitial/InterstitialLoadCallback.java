/*
 * Receives the outcome of an interstitial ad load and records it on MainActivity.
 */
package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyletia.android.scanner.ui.main.MainActivity;

/** Kind 1: keeps the loaded interstitial on MainActivity and clears its retry count; a failure drops it. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final MainActivity activity;
    private final int kind;

    public InterstitialLoadCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The count is reset only on a successful load; a failure leaves it unchanged.
        activity.retryCount = 0;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // After a failed load the field reads null until a later load succeeds.
        activity.interstitialAd = null;
    }
}
