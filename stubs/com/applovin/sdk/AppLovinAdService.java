// Stand-in (stubs/) for the AppLovin ad service: a load reports no fill (204) on the main looper unless fill is set.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    public static boolean fill;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        report(listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        report(listener);
    }

    private static void report(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(204);
            }
        });
    }
}
