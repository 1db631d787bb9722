// Stand-in (stubs/) for the GMA custom template ad loaded listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbln;

public interface zze {
    void zzb(zzbln ad);
}
