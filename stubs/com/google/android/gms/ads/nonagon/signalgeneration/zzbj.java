// Stand-in (stubs/) for a Google Mobile Ads signal result: template, request strings and extras.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

public final class zzbj {
    public String zza;
    public String zzb;
    public String zzc;
    public Bundle zzf;
}
