/*
 * Drives a banner fallback chain through the mode value. A failure in mode 0 builds a new banner
 * with banner_id_2 in mode 1, and a failure in mode 1 tries banner_id_3 in mode 2. A failure in
 * any later mode hides the banner container and schedules a full reload. Each new AdView gets its
 * own listener, so each attempt reports on its own.
 */
package ads;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;

public final class BannerAdListener extends AdListener {
    private final AdView adView;
    private final MainActivity activity;
    private final int mode;

    public BannerAdListener(MainActivity activity, AdView adView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                AdView adView0 = new AdView(activity);
                adView0.setAdUnitId(activity.getString(R.string.banner_id_2));
                adView0.setAdSize(com.bumptech.glide.d_2.x(activity));
                // The new listener carries mode 1, so its own failure moves on to the next unit
                // instead of repeating this one.
                adView0.setAdListener(new BannerAdListener(activity, adView0, 1));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView0.loadAd(adRequest);
                break;

            case 1:
                AdView adView1 = new AdView(activity);
                adView1.setAdUnitId(activity.getString(R.string.banner_id_3));
                adView1.setAdSize(com.bumptech.glide.d_2.x(activity));
                adView1.setAdListener(new BannerAdListener(activity, adView1, 2));
                adView1.loadAd(new AdRequest.Builder().build());
                break;

            default:
                activity.views.contentFrame.setVisibility(View.GONE);
                Handler repeatHandler = activity.handler;
                // Clearing all pending callbacks first keeps at most one reload queued.
                // MainActivityTask with action 1 calls loadBanner after 30000 ms.
                repeatHandler.removeCallbacksAndMessages(null);
                repeatHandler.postDelayed(new MainActivityTask(activity, 1), 30000);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Every mode shows the AdView passed to this listener's constructor.
        switch (mode) {
            case 0:
                MainActivity.showBanner(activity, adView);
                break;

            case 1:
                MainActivity.showBanner(activity, adView);
                break;

            default:
                MainActivity.showBanner(activity, adView);
        }
    }

}
