// Stand-in (stubs/) for a Google Mobile Ads loader whose listener a hears of its failed loads.
package com.google.android.gms.ads.internal.client;

public class zzfk {
    public zzbk a;
}
