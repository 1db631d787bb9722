// Stand-in (stubs/) for the Google Mobile Ads future callback.
package com.google.android.gms.internal.ads;

public interface zzgzl {
    void zza(Throwable error);

    void zzb(Object result);
}
