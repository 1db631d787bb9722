// Stand-in (stubs/) for the GMA custom template ad click listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbln;

public interface zzd {
    void zzc(zzbln ad, String assetName);
}
