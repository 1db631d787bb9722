// Stand-in (stubs/) for the GMA UnifiedNativeAd: its assets.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String zza();
    public abstract List zzb();
    public abstract String zzc();
    public abstract Object zzd();
    public abstract String zze();
    public abstract String zzf();
    public abstract Double zzg();
    public abstract String zzh();
    public abstract String zzi();
    public abstract Object zzj();
    public abstract Object zzk();
}
