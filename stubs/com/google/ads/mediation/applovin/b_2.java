// Stand-in (stubs/) for the AppLovin adapter's ad-view wrapper: builds the banner view inside its container.
package com.google.ads.mediation.applovin;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public final class b_2 {
    public final AppLovinAdView a;

    public b_2(AppLovinSdk sdk, AppLovinAdSize size, FrameLayout container, Context context) {
        a = new AppLovinAdView(sdk, size, context);
        container.addView(a, new FrameLayout.LayoutParams(-1, -1));
    }
}
