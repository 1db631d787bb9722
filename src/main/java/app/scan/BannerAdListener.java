/*
 * Runs a banner fallback chain for ScanActivity and relays native ad events for a mediation
 * adapter. Modes 0, 1 and 2 each watch one AdView. A failure in mode 0 or 1 builds a new AdView
 * with the next banner id and a listener one mode higher. A failure in mode 2 hides the ad
 * container and schedules loadBanner again after 30 seconds, and any successful load shows the
 * view that loaded. Mode 3 forwards every event, with the adapter, to a MediationNativeListener.
 */
package app.scan;

import android.os.Handler;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbln;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

public final class BannerAdListener extends AdListener implements
        zzg,
        zze,
        zzd
{
    public final int mode;
    /**
     * owner is the watched AdView in modes 0 to 2 and the AbstractAdViewAdapter in mode 3; target
     * is the ScanActivity or the MediationNativeListener to match.
     */
    public final Object owner;
    public final Object target;

    public BannerAdListener(ScanActivity activity, AdView adView, int mode) {
        this.mode = mode;
        target = activity;
        owner = adView;
    }

    public BannerAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener listener) {
        mode = 3;
        owner = abstractAdViewAdapter;
        target = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                ScanActivity activity = (ScanActivity) target;
                AdView view = new AdView(activity);
                view.setAdUnitId(activity.getString(R.string.banner_id_2));
                view.setAdSize(com.bumptech.glide.d_2.x(activity));
                // The new listener gets this fresh view as owner, so onAdLoaded shows the view
                // that actually loaded, not the one that failed.
                view.setAdListener(new BannerAdListener(activity, view, 1));
                view.loadAd(new AdRequest.Builder().build());
                break;
            case 1:
                activity = (ScanActivity) target;
                view = new AdView(activity);
                view.setAdUnitId(activity.getString(R.string.banner_id_3));
                view.setAdSize(com.bumptech.glide.d_2.x(activity));
                view.setAdListener(new BannerAdListener(activity, view, 2));
                view.loadAd(new AdRequest.Builder().build());
                break;
            case 2:
                activity = (ScanActivity) target;
                // GONE (8) takes the container out of the layout while no banner is showing.
                activity.views.adContainer.setVisibility(View.GONE);
                Handler handler = activity.handler;
                Runnable runnable = new DeferredTask(activity, 1);
                // Clearing every pending callback and message first leaves a single retry queued,
                // even if an earlier one was still waiting; it also drops anything else posted to
                // this handler.
                handler.removeCallbacksAndMessages(null);
                // 30000 milliseconds, so loadBanner runs again half a minute after the third
                // banner id fails.
                handler.postDelayed(runnable, 30000);
                break;
            default:
                ((MediationNativeListener) target).onAdFailedToLoad((AbstractAdViewAdapter) owner, error);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                ScanActivity.showBanner((ScanActivity) target, (AdView) owner);
                break;
            case 1:
                ScanActivity.showBanner((ScanActivity) target, (AdView) owner);
                break;
            case 2:
                ScanActivity.showBanner((ScanActivity) target, (AdView) owner);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // Banner modes fall back to the AdListener default, and only mode 3 relays the event with
        // the adapter; the closed, impression and opened handlers below follow the same split.
        switch (mode) {
            case 3:
                ((MediationNativeListener) target).onAdClicked((AbstractAdViewAdapter) owner);
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (mode) {
            case 3:
                ((MediationNativeListener) target).onAdClosed((AbstractAdViewAdapter) owner);
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 3:
                ((MediationNativeListener) target).onAdImpression((AbstractAdViewAdapter) owner);
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (mode) {
            case 3:
                ((MediationNativeListener) target).onAdOpened((AbstractAdViewAdapter) owner);
                break;
            default:
                super.onAdOpened();
                break;
        }
    }

    @Override
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        // Every field of the native ad is copied into a new mapper, and the listener receives that
        // mapper instead of the ad itself.
        UnifiedNativeAdMapper unifiedNativeAdMapper = new com.google.ads.mediation.a_2();
        unifiedNativeAdMapper.setHeadline(unifiedNativeAd.zza());
        unifiedNativeAdMapper.setImages(unifiedNativeAd.zzb());
        unifiedNativeAdMapper.setBody(unifiedNativeAd.zzc());
        unifiedNativeAdMapper.setIcon(unifiedNativeAd.zzd());
        unifiedNativeAdMapper.setCallToAction(unifiedNativeAd.zze());
        unifiedNativeAdMapper.setAdvertiser(unifiedNativeAd.zzf());
        unifiedNativeAdMapper.setStarRating(unifiedNativeAd.zzg());
        unifiedNativeAdMapper.setStore(unifiedNativeAd.zzh());
        unifiedNativeAdMapper.setPrice(unifiedNativeAd.zzi());
        unifiedNativeAdMapper.zzb(unifiedNativeAd.zzk());
        // Both override flags are set before onAdLoaded, so the listener finds them already on the
        // mapper it receives.
        unifiedNativeAdMapper.setOverrideImpressionRecording(true);
        unifiedNativeAdMapper.setOverrideClickHandling(true);
        unifiedNativeAdMapper.zza(unifiedNativeAd.zzj());
        ((MediationNativeListener) target).onAdLoaded((AbstractAdViewAdapter) owner, unifiedNativeAdMapper);
    }

    @Override
    public void zzb(zzbln zzbln) {
        ((MediationNativeListener) target).zzc((AbstractAdViewAdapter) owner, zzbln);
    }

    @Override
    public void zzc(zzbln zzbln, String string) {
        ((MediationNativeListener) target).zzd((AbstractAdViewAdapter) owner, zzbln, string);
    }
}
