// Stand-in (stubs/) for the GMA MediationNativeListener: the events an adapter reports.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbln;

public interface MediationNativeListener {
    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error);
    void onAdClicked(AbstractAdViewAdapter adapter);
    void onAdClosed(AbstractAdViewAdapter adapter);
    void onAdImpression(AbstractAdViewAdapter adapter);
    void onAdOpened(AbstractAdViewAdapter adapter);
    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);
    void zzc(AbstractAdViewAdapter adapter, zzbln ad);
    void zzd(AbstractAdViewAdapter adapter, zzbln ad, String assetName);
}
