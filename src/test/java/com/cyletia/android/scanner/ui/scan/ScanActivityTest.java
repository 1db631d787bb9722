/*
 * Robolectric tests run the scanning flow end to end, from MainActivity's picker through
 * ScanActivity: recognition and saving to table_scan, page tabs, delete with bucket upload, banner
 * fallback and the remaining buttons. image() writes a picked file into the cache folder, pick()
 * answers the picker launcher, and scan() chains them, opens the ScanActivity that MainActivity
 * started and waits for its loading dialog to close. Background work comes back through the paused
 * main looper, so await() and idle() step it by hand. MobileAds.fill and StorageBucket.objects are
 * static and shared across tests, so reset() puts them back after each test.
 */
package com.cyletia.android.scanner.ui.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.scan.ActionClickListener;
import app.scan.BannerAdListener;

import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.main.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.storage.StorageBucket;

import crop.ImageSource;

import database.ScanDatabase;

import entity.ScanRecord;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.SourceCallback;

import result.MediaRequest;

import user.UserProfile;

/**
 * Activities, dialogs, toasts and the main looper all run simulated on the JVM, and queued
 * main-looper work runs only when a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /**
     * These statics live longer than one test, so after every test loads go back to MobileAds.fill
     * false and the bucket starts empty again.
     */
    @After
    public void reset() {
        MobileAds.fill = false;
        StorageBucket.objects.clear();
    }

    /** A picked image: text drawn in black on white, blank white when text is "", no image at all when null. */
    private static Uri image(String text) throws Exception {
        // Every call writes the same cache file, so each scan overwrites the image an earlier one
        // picked. pickedImageIsRecognisedAndSaved compares against this file right after its own
        // scan.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        if (text == null) {
            // Plain text bytes under a .png name give a file that no image decoder can read, for
            // the not-an-image case.
            Files.write(file.toPath(), "not an image".getBytes());
            return Uri.fromFile(file);
        }
        // The 900 x 160 canvas is what tabsSwitchPages checks as the shown bitmap's width. A
        // 48-point string drawn at x 30 with baseline 100 fits inside the 160-pixel height.
        BufferedImage image = new BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString(text, 30, 100);
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** The picker's answer through the launcher MainActivity started; gives what MainActivity starts next. */
    private static Intent pick(MainActivity main, int result, Intent data) {
        // The picker intent is the one the launcher started for a result. Clearing the started
        // list before receiveResult means the activity read afterwards can only be one started in
        // answer to this result, or null when none is, as for a cancelled pick.
        ShadowActivity shadow = shadowOf(main);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.clearNextStartedActivities();
        shadow.receiveResult(picker, result, data);
        return shadow.getNextStartedActivity();
    }

    /** From the app's start: MainActivity's picker (launcher 6, or 7 for media) returns the image, the ScanActivity it starts reads it. */
    private static ScanActivity scan(String text, boolean media) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The profile is saved after MainActivity is set up. Its uid and email are expected later
        // on the saved row and in the bucket key uid1/....
        MainActivity.saveUserPrefs(new UserProfile("uid1", "Ann", "ann@example.com", null));
        if (media) {
            main.pickMediaLauncher.launch(new MediaRequest());
        } else {
            main.openImagePicker();
        }
        // The file is written only after the launch. It just has to exist before the result is
        // delivered.
        Uri picked = image(text);
        Intent intent = pick(main, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(ScanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(picked, intent.getData());
        // Robolectric records the started intent but launches nothing, so the test builds
        // ScanActivity from that intent itself.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // The loading dialog must already be shown when setup returns. Recognition then finishes
        // on a background job, so the test waits for the dialog to close instead of idling once.
        Dialog loading = (Dialog) activity.loader.dialog;
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        await(() -> !loading.isShowing());
        return activity;
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs posted work that falls due within that many
        // seconds. idle(0) runs only the work that is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits (bounded) for a background job to come back to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 seconds. The sleep lets the background thread
        // progress, and idle() then runs what it posted to the main looper. The final assert fails
        // the test if the condition never became true.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<ScanRecord> rows(String table) {
        // The try closes the database, and each call reads a fresh list of every row in the named
        // table.
        try (ScanDatabase db = new ScanDatabase(RuntimeEnvironment.getApplication(), table)) {
            return db.getAll();
        }
    }

    /** the picked image is read by tesseract, saved as a new row of table_scan and shown on the text page. */
    @Test
    public void pickedImageIsRecognisedAndSaved() throws Exception {
        ScanActivity activity = scan("Hello Scanner 42", false);
        assertEquals("Hello Scanner 42", activity.views.textView.getText().toString());
        List<ScanRecord> rows = rows("table_scan");
        assertEquals(1, rows.size());
        ScanRecord row = rows.get(0);
        // UUID.fromString throws on a malformed id, so this line alone checks that documentId is a
        // UUID string.
        UUID.fromString(row.documentId);
        assertEquals("uid1", row.user);
        assertEquals("ann@example.com", row.email);
        assertEquals("Hello Scanner 42", row.scannedText);
        assertTrue(new File(row.imagePath).getName().startsWith("IMG_"));
        // The stored image must be a byte-for-byte copy of the file image() wrote, kept under a
        // name starting with IMG_.
        assertArrayEquals(Files.readAllBytes(new File(activity.getCacheDir(), "picked.png").toPath()), Files.readAllBytes(new File(row.imagePath).toPath()));
        assertTrue(row.timeMillis > 0);
        // The new row must also reach the shared in-memory list in MyApplication, as its first
        // item.
        assertEquals(row.documentId, ((ScanRecord) MyApplication.scanList.items.get(0)).documentId);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A blank image (media launcher 7) and a file that is no image: the toast, no row, nothing in the bucket; a cancelled pick opens nothing. */
    @Test
    public void nothingRecognisedSavesNothing() throws Exception {
        // Both failures must show this same message.
        String toast = RuntimeEnvironment.getApplication().getString(R.string.toast_not_recognize_text);
        ScanActivity blank = scan("", true);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", blank.views.textView.getText().toString());
        // ScanActivity toasts once per failure: the count of 2 is one for the blank image and one
        // for the unreadable file.
        ScanActivity notImage = scan(null, false);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(rows("table_scan").isEmpty());
        assertTrue(MyApplication.scanList.items.isEmpty());
        // For the cancel case a fresh MainActivity gets RESULT_CANCELED with no data. A null from
        // pick() means no ScanActivity was started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openImagePicker();
        assertNull(pick(main, Activity.RESULT_CANCELED, null));
        // Gives any upload 200 ms to land before the check that neither failed scan's key reached
        // the bucket.
        Thread.sleep(200);
        assertFalse(StorageBucket.objects.containsKey(key(blank)));
        assertFalse(StorageBucket.objects.containsKey(key(notImage)));
    }

    /** the tabs switch between the text page and the image page, which shows the picked image. */
    @Test
    public void tabsSwitchPages() throws Exception {
        ScanActivity activity = scan("Pages", false);
        View text = activity.views.firstPage;
        ImageView image = activity.views.secondPage;
        // Tabs are clicked by child index: 1 is the image page and 0 is the text page.
        activity.views.tabLayout.getChildAt(1).performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        // Width 900 matches the canvas image() drew, so the page shows the decoded picked file
        // without downscaling.
        assertEquals(900, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        activity.views.tabLayout.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
    }

    private static ScanActivity confirmDelete(ScanActivity activity) throws Exception {
        // Pending main-looper work runs before the delete click. The click opens a confirmation
        // AlertDialog, and its positive button confirms.
        shadowOf(Looper.getMainLooper()).idle();
        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion ends off the main thread, so the test waits for the activity to finish. It must
        // then report RESULT_OK and leave no row in table_scan and none in the in-memory list.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(rows("table_scan").isEmpty());
        assertTrue(MyApplication.scanList.items.isEmpty());
        return activity;
    }

    /** The scan's object in the user's folder of the bucket: uid1/IMG_<millis>.jpg, the local file's name. */
    private static String key(ScanActivity activity) {
        // This is valid only after the scan has an imagePath, and the uid1 prefix depends on the
        // profile saved in scan().
        return "uid1/" + new File(activity.scan.imagePath).getName();
    }

    /** the saved scan's image is uploaded; confirmed delete removes it, the row and its favorite copy; a missing image still removes the row, without the toast. */
    @Test
    public void deleteRemovesImageAndScan() throws Exception {
        ScanActivity activity = scan("Delete me", false);
        String key = key(activity);
        assertTrue(key.matches("uid1/IMG_\\d+\\.jpg"));
        // The upload completes asynchronously, so the test waits for the key to appear, then
        // checks the bucket holds the local file's exact bytes.
        await(() -> StorageBucket.objects.containsKey(key));
        assertArrayEquals(Files.readAllBytes(new File(activity.scan.imagePath).toPath()), StorageBucket.objects.get(key));
        // The favorite row is inserted straight into table_favorite with only document_id, and the
        // favorite list is refreshed from that table, so the delete must clear both.
        ContentValues favorite = new ContentValues();
        favorite.put("document_id", activity.scan.documentId);
        activity.favoriteDb.getWritableDatabase().insert("table_favorite", null, favorite);
        MyApplication.favoriteList.implementScanListChanged(rows("table_favorite"));
        confirmDelete(activity);
        assertFalse(StorageBucket.objects.containsKey(key));
        assertTrue(rows("table_favorite").isEmpty());
        assertTrue(MyApplication.favoriteList.items.isEmpty());
        assertEquals(activity.getString(R.string.toast_removed), ShadowToast.getTextOfLatestToast());
        // Clearing toasts here lets the second case prove that no toast at all was shown.
        ShadowToast.reset();
        ScanActivity missing = scan("Not stored", false);
        await(() -> StorageBucket.objects.containsKey(key(missing)));
        // The object is removed before the delete so it is missing from the bucket. The delete
        // must still finish and clear the row, but without the removed toast.
        StorageBucket.objects.remove(key(missing));
        confirmDelete(missing);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** ids 1 and 2 failing load the next id in a fresh view that shows once loaded; id 3 failing hides the container and reloads after 30 s. */
    @Test
    public void bannerFallsBackAndRetries() throws Exception {
        ScanActivity activity = scan("Banner", false);
        FrameLayout container = activity.views.adContainer;
        // The container starts hidden while MobileAds.fill is still false from reset().
        assertEquals(View.GONE, container.getVisibility());
        MobileAds.fill = true;
        // Modes 0 and 1 (ids 1 and 2) each fail with noFill. The listener must swap in a new
        // AdView, the container must hold exactly that one child, and it must become visible once
        // the fallback fills.
        for (int mode = 0; mode < 2; mode++) {
            AdView failed = new AdView(activity);
            new BannerAdListener(activity, failed, mode).onAdFailedToLoad(MobileAds.noFill());
            // Runs the posted fallback load without moving the clock.
            idle(0);
            assertNotSame(failed, activity.bannerAd);
            assertEquals(1, container.getChildCount());
            assertSame(activity.bannerAd, container.getChildAt(0));
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        AdView shown = activity.bannerAd;
        // Mode 2, the last id, failing hides the container and schedules a reload instead of
        // falling back.
        new BannerAdListener(activity, shown, 2).onAdFailedToLoad(MobileAds.noFill());
        assertEquals(View.GONE, container.getVisibility());
        // At 29 s the old banner is still current. One more second reaches the 30 s delay, and
        // then a new banner loads and shows.
        idle(29);
        assertSame(shown, activity.bannerAd);
        idle(1);
        assertNotSame(shown, activity.bannerAd);
        assertSame(activity.bannerAd, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        // With the purchase flag set, a new scan has no banner even after 31 s, past the retry
        // delay.
        MyApplication.prefs.edit().putBoolean("purchase_item_prefs", true).apply();
        ScanActivity purchased = scan("Paid", false);
        idle(31);
        assertNull(purchased.bannerAd);
    }

    /** the translator's store page (web page without a store), camera or gallery for the source, and Cancel dismisses. */
    @Test
    public void otherButtons() throws Exception {
        ScanActivity activity = scan("Buttons", false);
        // Without activity checks Robolectric records the market: intent unresolved, so it appears
        // as the started activity.
        new ActionClickListener(activity, 1).onClick(null, 0);
        assertEquals("market://details?id=com.google.android.apps.translate", shadowOf(activity).getNextStartedActivity().getDataString());
        String web = "https://play.google.com/store/apps/details?id=com.google.android.apps.translate";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser resolves only the web URL, and checkActivities(true) makes unresolved starts
        // throw, so the market: intent fails and the listener must fall back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        new ActionClickListener(activity, 1).onClick(null, 0);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        List<ImageSource> chosen = new ArrayList<>();
        // In mode 2, which 0 gives CAMERA and BUTTON_NEGATIVE gives GALLERY, each passed to the
        // SourceCallback in the order clicked.
        new ActionClickListener((SourceCallback) chosen::add, 2).onClick(null, 0);
        new ActionClickListener((SourceCallback) chosen::add, 2).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(ImageSource.CAMERA, ImageSource.GALLERY), chosen);
        shadowOf(Looper.getMainLooper()).idle();
        activity.deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel on the delete confirmation must close the dialog, keep the activity open and keep
        // its single row.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(1, rows("table_scan").size());
    }
}
