// Stand-in (stubs/) for the Mobile Ads SDK: no ad network here, so loads report "no fill" unless a run sets fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    // Set by a run or test: loads then fill with a blank ad.
    public static volatile boolean fill;

    // Ad callbacks arrive on the main looper, as the SDK delivers them.
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
