/*
 * MainActivity's callbacks in one class, the kind fixed at construction: 0 keeps the loaded native
 * ad, 1 loads the consent form once consent info is updated, 2 keeps the loaded form and shows it
 * when consent is required, 3 shows the session user in the drawer header (its email, and its photo
 * loaded from the photo URL), 4 and 5 sign in to Firebase with the account of a sign-in result, 6
 * and 7 open a picked image in ScanActivity.
 */
package ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.instanceid.CompletionHandler;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.GoogleAuthProvider;
import com.cyletia.android.scanner.ui.main.MainActivity;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

import activityresult.ResultCallback;
import activityresult.ResultValue;

import consent.ConsentCallbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import session.UserObserver;

import user.UserProfile;

public final class MainActivityCallback implements NativeAd.OnNativeAdLoadedListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserObserver, ResultCallback, Callback {
    private final MainActivity activity;
    private final int kind;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // An ad that arrives after the screen is gone is released at once.
        if (activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInfo.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(activity, new MainActivityCallback(activity, 2), new ConsentCallbacks());
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        activity.consentForm = form;
        if (activity.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            form.show(activity, new ConsentFormDismissListener(activity));
        }
    }

    @Override
    public void onChanged(UserProfile user) {
        activity.emailText.setText(user == null ? "" : user.email);
        HttpUrl photoUrl = user == null || user.photoUrl == null ? null : HttpUrl.parse(user.photoUrl);
        activity.profileImage.setImageDrawable(null);
        activity.profileImage.setTag(photoUrl);
        // The photo is fetched off the main thread; onResponse shows it.
        if (photoUrl != null) {
            new OkHttpClient().newCall(new Request.Builder().url(photoUrl).build()).enqueue(this);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Without its photo the header stays empty.
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] bytes = response.body().bytes();
        Bitmap photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Shown only while the header still asks for this photo.
        activity.runOnUiThread(() -> {
            if (call.request().url().equals(activity.profileImage.getTag())) {
                activity.profileImage.setImageBitmap(photo);
            }
        });
    }

    @Override
    public void onResult(Object result) {
        if (kind == 4 || kind == 5) {
            // A result without an account gives a failed task, and nothing changes.
            Task task = GoogleSignIn.getSignedInAccountFromIntent(((ResultValue) result).data);
            if (task.isSuccessful()) {
                GoogleSignInAccount account = (GoogleSignInAccount) task.getResult();
                activity.auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(new CompletionHandler(activity, 3));
            }
        } else if (result != null) {
            activity.startActivity(new Intent(activity, ScanActivity.class).setData((Uri) result));
        }
    }
}
