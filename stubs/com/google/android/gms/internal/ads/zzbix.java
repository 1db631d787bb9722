// Stand-in (stubs/) for a Google Mobile Ads flag: zze.zze() tells whether signal reporting is on (off by default).
package com.google.android.gms.internal.ads;

public final class zzbix {
    public static final zzbix zze = new zzbix();
    public volatile Object zza = Boolean.FALSE;

    public Object zze() {
        return zza;
    }
}
