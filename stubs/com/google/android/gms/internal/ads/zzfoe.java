// Stand-in (stubs/) for a Google Mobile Ads outcome record: error, note and success of one signal generation.
package com.google.android.gms.internal.ads;

public class zzfoe {
    public Throwable zza;
    public String zzb;
    public boolean zzc;

    public zzfoe zzj(Throwable error) {
        zza = error;
        return this;
    }

    public zzfoe zzk(String note) {
        zzb = note;
        return this;
    }

    public zzfoe zzd(boolean success) {
        zzc = success;
        return this;
    }

    @Override
    public String toString() {
        return "success=" + zzc + ", note=" + zzb + ", error=" + zza;
    }
}
