package com.cyletia.android.scanner.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cyletia.android.scanner.MyApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainConsentTest {
    private final ConsentInformation info = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        info.status = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        info.formAvailable = false;
        MobileAds.fill = false;
        ConsentForm.answer = ConsentInformation.ConsentStatus.OBTAINED;
    }

    /** Not yet visible, so the posted consent steps wait to be stepped through: steps until a form other than shown is kept. */
    private static ConsentForm stepToForm(MainActivity activity, ConsentForm shown) {
        for (int i = 0; i < 1000 && (activity.consentForm == null || activity.consentForm == shown); i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertNotNull(activity.consentForm);
        assertNotSame(shown, activity.consentForm);
        return activity.consentForm;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void assertAds(MainActivity activity, boolean loaded) {
        for (Object ad : new Object[] {activity.interstitialAd, activity.nativeAd, activity.bannerAd}) {
            assertEquals(loaded, ad != null);
        }
        // The app-open ad also loads on the process's first ON_START, whatever the consent.
        if (loaded) {
            assertNotNull(MyApplication.adManager.appOpenAd);
        }
    }

    /** Required consent: the update runs, the form loads and shows; once dismissed with consent, ads load and the form loads again. */
    @Test
    public void requiredConsentShowsFormThenLoadsAds() {
        info.status = ConsentInformation.ConsentStatus.REQUIRED;
        info.formAvailable = true;
        MobileAds.fill = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ConsentForm shown = stepToForm(activity, null);
        assertAds(activity, false);
        idle();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, info.getConsentStatus());
        assertNotSame(shown, activity.consentForm);
        assertAds(activity, true);
    }

    /** Unknown status: the form loads but is not shown and no ad loads; a purchase keeps ads off after consent too; a declined form loads no ad and loads the form again. */
    @Test
    public void consentPathWithoutConsentOrWithPurchaseLoadsNoAds() {
        MobileAds.fill = true;
        info.status = ConsentInformation.ConsentStatus.UNKNOWN;
        info.formAvailable = true;
        MainActivity unknown = start();
        idle();
        assertNotNull(unknown.consentForm);
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, info.getConsentStatus());
        assertAds(unknown, false);

        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", true).apply();
        info.status = ConsentInformation.ConsentStatus.REQUIRED;
        MainActivity purchased = start();
        idle();
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, info.getConsentStatus());
        assertAds(purchased, false);

        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", false).apply();
        info.status = ConsentInformation.ConsentStatus.REQUIRED;
        ConsentForm.answer = ConsentInformation.ConsentStatus.REQUIRED;
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        stepToForm(declined, stepToForm(declined, null));
        assertEquals(ConsentInformation.ConsentStatus.REQUIRED, info.getConsentStatus());
        assertAds(declined, false);
    }

    /** Any other status loads every ad at once, unless purchase_item_prefs is true. */
    @Test
    public void otherStatusLoadsAdsAtOnceUnlessPurchased() {
        MobileAds.fill = true;
        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", true).apply();
        MainActivity purchased = start();
        idle();
        assertAds(purchased, false);

        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", false).apply();
        info.status = ConsentInformation.ConsentStatus.OBTAINED;
        MainActivity activity = start();
        idle();
        assertNull(activity.consentForm);
        assertAds(activity, true);
    }
}
