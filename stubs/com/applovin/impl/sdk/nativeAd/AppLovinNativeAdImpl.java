// Stand-in (stubs/) for AppLovin's native ad, built from ad data.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.h5_2;

public class AppLovinNativeAdImpl {
    public final h5_2 data;

    public AppLovinNativeAdImpl(h5_2 data) {
        this.data = data;
    }

    public static AppLovinNativeAdImpl t(h5_2 data) {
        return new AppLovinNativeAdImpl(data);
    }
}
