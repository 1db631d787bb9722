// Stand-in (stubs/) for the Mobile Ads InterstitialAd: a load reports a blank ad on fill, else "no fill".
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean filled = MobileAds.fill;
        MobileAds.post(() -> {
            if (filled) {
                callback.onAdLoaded(new InterstitialAd());
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }
}
