// Stand-in (stubs/) for the Google Mobile Ads flag store: a value set for a flag, else the flag's default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbhe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzbd {
    private static final zzbd INSTANCE = new zzbd();
    public final Map<zzbhe, Object> zza = new ConcurrentHashMap<>();

    public static zzbd zzc() {
        return INSTANCE;
    }

    public Object zzd(zzbhe flag) {
        Object value = zza.get(flag);
        return value != null ? value : flag.zza;
    }
}
