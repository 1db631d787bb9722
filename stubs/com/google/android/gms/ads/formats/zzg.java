// Stand-in (stubs/) for the GMA unified native ad loaded listener.
package com.google.android.gms.ads.formats;

public interface zzg {
    void zza(UnifiedNativeAd ad);
}
