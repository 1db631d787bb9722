// Stand-in (stubs/) for the Google Mobile Ads client logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static void zzf(String message) {
        Log.e("Ads", message);
    }

    public static void zzg(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzi(String message) {
        Log.e("Ads", message);
    }

    public static void zzj(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzl(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
