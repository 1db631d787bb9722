/*
 * Reacts to the consent form closing. When consent is obtained and no purchase is recorded, it
 * starts loading every ad type. In every case it then loads the consent form again.
 */
package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;

import consent.ConsentCallbacks;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    private final MainActivity activity;

    public ConsentFormDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A missing purchase_item_prefs flag reads as false, so ads load unless the preference is
        // explicitly true.
        if (activity.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED && !MyApplication.prefs.getBoolean("purchase_item_prefs", false)) {
            activity.loadInterstitialAd(activity.getString(R.string.interstitial_id_1));
            activity.loadNativeAd(activity.getString(R.string.native_id_1));
            MyApplication.adManager.loadAdIfNeeded();
            activity.loadBannerAd();
        }
        // The reload's failure listener is a ConsentCallbacks, which ignores load errors. The
        // formError passed in is never read.
        UserMessagingPlatform.loadConsentForm(activity, new MainActivityCallback(activity, 2), new ConsentCallbacks());
    }
}
