// Stand-in (stubs/) for the AppLovin banner adapter: holds the SDK, zone id and ad view, and logs the load outcome.
package com.google.ads.mediation.applovin;

import android.util.Log;

import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

public final class c_2 implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener,
        AppLovinAdViewEventListener {
    public b_2 a;
    public AppLovinSdk b;
    public String c;

    @Override
    public void adReceived(AppLovinAd ad) {
        Log.d("c", "Banner did load ad for zone: " + c);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        Log.e("c", "Failed to load banner ad with error: " + errorCode);
    }
}
