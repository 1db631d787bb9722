package app.adcallback;

import app.openad.AppOpenAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Kind 1: once the app-open ad is closed or cannot show, it is dropped and a new one is loaded. */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final int kind;

    public FullScreenAdCallback(AppOpenAdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.loadAdIfNeeded();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.appOpenAd = null;
        manager.loadAdIfNeeded();
    }
}
