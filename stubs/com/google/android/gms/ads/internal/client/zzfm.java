// Stand-in (stubs/) for a Google Mobile Ads loader whose listener a hears when it completes.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbqn;

public class zzfm {
    public zzbqn a;
}
