// Stand-in (stubs/) for the Mobile Ads NativeAd: a blank native ad and its loaded listener.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
