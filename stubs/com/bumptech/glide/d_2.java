// Stand-in (stubs/) for a shrunk helper class: ad video-cache file limits and the adaptive banner size.
package com.bumptech.glide;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

public final class d_2 {
    public static final int b = 15;
    public static final int c = 10;
    public static final int d = 10;
    public static final int e = 15;

    public static AdSize x(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }
}
