/*
 * Shows one scan: the picked image, kept as a local IMG_<millis>.jpg and stored in the user's
 * folder of the bucket once the scan is saved, and the text read from it, on two pages switched by
 * tabs, with a banner below and a delete action in the menu.
 */
package com.cyletia.android.scanner.ui.scan;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.scan.ActionClickListener;
import app.scan.BannerAdListener;
import app.scan.DeferredTask;
import app.scan.DismissClickListener;
import app.scan.ScanFailureListener;
import app.scan.ScanSuccessListener;
import app.scan.TabSelectListener;
import app.ui.BaseDialogActivity;

import binding.ScanViewBinding;

import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.mlkit.vision.text.TextRecognizer;

import database.ScanDatabase;

import entity.ScanRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * onCreate copies the picked image and starts recognition, finishRecognition shows the result, and
 * onDestroy stops the banner refresh and frees the banner.
 */
public final class ScanActivity extends BaseDialogActivity {
    /**
     * This handler carries only the delayed banner task; showBanner and onDestroy clear everything
     * pending on it.
     */
    public final Handler handler = new Handler();
    public ScanViewBinding views;
    public ScanRecord scan;
    public StorageReference storageRef;
    public ScanDatabase scanDb;
    public ScanDatabase favoriteDb;
    public View deleteButton;
    /**
     * The banner now in adContainer, or null before the first one arrives; showBanner destroys it
     * when a newer one replaces it.
     */
    public AdView bannerAd;

    /**
     * The old AdView is removed from the container and destroyed before the new one is added, so
     * the container holds one banner at a time.
     */
    public static void showBanner(ScanActivity activity, AdView adView) {
        if (activity.bannerAd != null) {
            activity.views.adContainer.removeView(activity.bannerAd);
            activity.bannerAd.destroy();
        }
        activity.bannerAd = adView;
        activity.views.adContainer.addView(adView);
        activity.views.adContainer.setVisibility(View.VISIBLE);
        // Clearing pending callbacks first keeps a single DeferredTask of kind 1 queued, so each
        // new banner restarts the 30000 ms wait instead of adding a second one.
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.postDelayed(new DeferredTask(activity, 1), 30000);
    }

    /**
     * The AdView is only built and loaded here, not added to the layout; BannerAdListener kind 0
     * receives the load result with this view.
     */
    public final void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id_1));
        adView.setAdSize(com.bumptech.glide.d_2.x(this));
        adView.setAdListener(new BannerAdListener(this, adView, 0));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows scan.scannedText as it stands, so the text must be set on scan before this runs.
     */
    public final void finishRecognition() {
        hideLoading();
        views.textView.setText(scan.scannedText);
        // A saved scan's image goes to the user's folder under its local file name, where the delete finds it.
        if (scan.documentId != null) {
            File image = new File(scan.imagePath);
            storageRef.child(image.getName()).putFile(Uri.fromFile(image));
        }
    }

    /**
     * The intent's data Uri is copied into app storage first, because the record, the preview and
     * recognition all work on the local file.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ScanViewBinding.inflate(getLayoutInflater());
        setContentView(views.root);
        setSupportActionBar(views.toolbar);
        // Both helpers open the same scanner.db file, each bound to its own table.
        scanDb = new ScanDatabase(this, "table_scan");
        favoriteDb = new ScanDatabase(this, "table_favorite");
        // The name comes from the current time, so a time of 1234 ms gives IMG_1234.jpg and each
        // opened scan gets its own file.
        File image = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams even when the copy fails partway.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream out = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks and stops once read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A new record has no documentId, so finishRecognition does not upload its image.
        scan = new ScanRecord();
        // userUid is the stored pref_uid, or an empty string when none was saved.
        scan.user = MyApplication.userUid;
        scan.email = MyApplication.prefs.getString("pref_email", "");
        scan.imagePath = image.getPath();
        scan.timeMillis = System.currentTimeMillis();
        // The user's folder in the bucket; the image is stored there under its local file name.
        storageRef = FirebaseStorage.getInstance().getReference().child(scan.user);
        // The image page is decoded straight from the local copy.
        views.secondPage.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
        views.tabLayout.a(new TabSelectListener(this, 0));
        // purchase_item_prefs defaults to false, so a missing flag still loads a banner.
        if (!MyApplication.prefs.getBoolean("purchase_item_prefs", false)) {
            loadBanner();
        }
        // The loading indicator stays until finishRecognition hides it.
        showLoading();
        // Recognition runs on the copied file asynchronously; success goes to ScanSuccessListener
        // kind 0 and failure to ScanFailureListener kind 1.
        new TextRecognizer().process(image)
                .addOnSuccessListener(new ScanSuccessListener(this, 0))
                .addOnFailureListener(new ScanFailureListener(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scan, menu);
        // The task is posted rather than run, so it runs after the menu is inflated and this
        // method has returned.
        new Handler().post(new DeferredTask(this, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deleting asks for confirmation first; the positive button gets ActionClickListener kind
        // 0 and the negative button gets DismissClickListener kind 0.
        if (item.getItemId() == R.id.action_delete) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.scan_delete_title)
                    .setMessage(R.string.scan_delete_message)
                    .setPositiveButton(R.string.scan_delete_ok, new ActionClickListener(this, 0))
                    .setNegativeButton(R.string.scan_delete_cancel, new DismissClickListener(0))
                    .show();
            // Returning true marks the item as handled, so every other item falls through to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Dropping pending callbacks keeps a queued banner task from running after the activity is
        // destroyed, and destroying the banner releases the ad.
        handler.removeCallbacksAndMessages(null);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
