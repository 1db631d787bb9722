// Stand-in (stubs/) for the Google Mobile Ads flags read here, each with its default value.
package com.google.android.gms.internal.ads;

public final class zzbhe {
    public static final zzbhe zziL = new zzbhe(Boolean.FALSE);
    public static final zzbhe zziF = new zzbhe(Boolean.TRUE);
    public final Object zza;

    private zzbhe(Object defaultValue) {
        zza = defaultValue;
    }
}
