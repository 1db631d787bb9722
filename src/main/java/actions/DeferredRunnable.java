package actions;

import ads.InterstitialRetryListener;

import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;

/** A delayed action on its target, chosen by kind: 23 reloads the interstitial of the retry listener's activity. */
public final class DeferredRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            MainActivity activity = ((InterstitialRetryListener) target).activity;
            activity.loadInterstitialAd(activity.getString(R.string.interstitial_id_1));
        }
    }
}
