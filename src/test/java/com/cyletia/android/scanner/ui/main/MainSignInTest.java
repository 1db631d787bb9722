/*
 * Covers MainActivity's sign-in and permission flows. The add button shows a sign-in dialog when
 * signed out and the image picker when signed in, and a sign-in result saves the user to
 * preferences and MyApplication and writes a User/<email> document. The auth state found at start
 * is applied, and the first run asks for the notification permission. Tests share the FirebaseAuth
 * instance and MyApplication's statics, so reset clears them, and firstRunDone lets only the
 * first-run test see that request. Work done on other threads is waited for with idle or short
 * polling loops.
 */
package com.cyletia.android.scanner.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import authdata.AuthUserInfo;
import authdata.AuthUserRecord;

import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentStore;

import com.sun.net.httpserver.HttpServer;

import dialog.AppAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import proto.Value;

@RunWith(RobolectricTestRunner.class)
public class MainSignInTest {
    /**
     * Permission names compared with what the activity requested and passed back in results.
     */
    private static final String[] NOTIFY = {"android.permission.POST_NOTIFICATIONS"};
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES"};
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void firstRunDone() {
        // Without this, each start would request the notification permission and add to the
        // request queues these tests read.
        MyApplication.prefs.edit().putBoolean("pref_permission_checked", true).apply();
    }

    @After
    public void reset() {
        // The FirebaseAuth instance is shared across tests, so its fields are put back here.
        auth.f = null;
        auth.c.clear();
        MyApplication.pickerLaunched = false;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start's posted work, such as applying the auth state, finish before the test
        // looks.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String pref(String key) {
        // null means the key was never set or was removed. Tests tell that apart from the empty
        // string written when profile keys are cleared.
        return MyApplication.prefs.getString(key, null);
    }

    private static AppAlertDialog clickAdd(MainActivity activity) {
        ((android.view.View) activity.views.fab).performClick();
        // Returns the activity's sign-in dialog field, which stays null when the click goes to the
        // picker instead.
        return activity.signInDialog;
    }

    /** Add button signed out: the styled sign-in dialog; Privacy opens the policy, Sign in launches the sign-in screen. */
    @Test
    public void signedOutAddShowsSignInDialog() {
        MainActivity activity = start();
        AppAlertDialog dialog = clickAdd(activity);
        assertTrue(dialog.isShowing());
        // The title, buttons and typeface must carry the app's own colors and font.
        int black = activity.getColor(R.color.blackDark), accent = activity.getColor(R.color.colorAccent);
        TextView title = dialog.findViewById(R.id.alertTitle);
        assertEquals("Sign in", title.getText().toString());
        assertEquals(black, title.getCurrentTextColor());
        assertNotNull(activity.typeface);
        assertSame(activity.typeface, title.getTypeface());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.dialog_message_sign_in), message.getText().toString());
        // -1 and -3 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEUTRAL.
        Button signIn = dialog.getButton(-1), privacy = dialog.getButton(-3);
        assertEquals("Sign in", signIn.getText().toString());
        assertEquals("Privacy policy", privacy.getText().toString());
        assertEquals(accent, signIn.getCurrentTextColor());
        assertEquals(accent, privacy.getCurrentTextColor());

        privacy.performClick();
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://app-policy.example/privacy", page.getDataString());

        // Sign in must launch the Google sign-in intent through signInLauncher, so that its result
        // comes back to that launcher.
        ShadowActivity.IntentForResult started = signIn(activity);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        assertEquals(activity.signInLauncher.requestCode, started.requestCode);
    }

    private static ShadowActivity.IntentForResult signIn(MainActivity activity) {
        // Reopens the dialog and presses Sign in, then returns the next activity started for
        // result, or null when nothing was launched.
        clickAdd(activity).getButton(-1).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Sign in while the auth service still holds a user signs out instead of launching. */
    @Test
    public void signInWhenAuthHoldsUserSignsOut() {
        MainActivity activity = start();
        auth.f = new AuthUserRecord(new AuthUserInfo("u9", "Old", "old@example.com", "https://example.com/o.png"));
        MyApplication.prefs.edit().putString("pref_email", "old@example.com").apply();
        // A held user makes Sign in sign out instead: nothing is launched, auth.f ends null and
        // pref_email is emptied.
        assertNull(signIn(activity));
        assertNull(auth.f);
        assertEquals("", pref("pref_email"));
    }

    /** A small PNG, 3 by 2, served as the account's photo by an HTTP server on this machine. */
    private static HttpServer photoServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 2 image, so a loaded bitmap width of 3 shows the served file reached the view.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port on the loopback address; the real port is read
        // back from getAddress when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ann.png", exchange -> {
            // The declared length is the PNG's byte count, and the exchange is closed once the
            // body is written.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The sign-in screen's account signs in, saves the user, shows its photo and writes User/<email> as parsed values; a failed result changes nothing. */
    @Test
    public void signInResultSavesUserAndWritesDocument() throws Exception {
        MainActivity activity = start();
        // A cancelled result changes nothing: auth, the session user and pref_email stay signed
        // out, with pref_email still the empty string left by start.
        shadowOf(activity).receiveResult(signIn(activity).intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertNull(auth.f);
        assertNull(MyApplication.userSession.getCurrentUser());
        assertEquals("", pref("pref_email"));

        HttpServer server = photoServer();
        String photo = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/ann.png";
        Intent account = new Intent().putExtra("id", "u1").putExtra("displayName", "Ann")
                .putExtra("email", "ann@example.com").putExtra("photoUrl", photo);
        shadowOf(activity).receiveResult(signIn(activity).intent, Activity.RESULT_OK, account);
        idle();
        assertEquals("Ann", pref("pref_user_name"));
        assertEquals("ann@example.com", pref("pref_email"));
        assertEquals("u1", pref("pref_uid"));
        assertEquals(photo, pref("pref_photo_url"));
        assertEquals("u1", MyApplication.userUid);
        assertEquals("ann@example.com", MyApplication.userSession.getCurrentUser().email);
        assertEquals("ann@example.com", activity.emailText.getText().toString());

        // The photo arrives from another thread. This waits up to 100 × 50 ms = 5 s, idling each
        // time so the main-thread update can land.
        for (int i = 0; i < 100 && activity.profileImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Frees the port once the image has loaded or the wait has run out.
        server.stop(0);
        assertEquals(3, ((BitmapDrawable) activity.profileImage.getDrawable()).getBitmap().getWidth());
        auth.d();
        idle();
        assertNull(activity.profileImage.getDrawable());

        Map<String, Value> doc = null;
        // The document appears without the main looper running, so this polls the store for up to
        // 5 s. If it never appears, doc stays null and the field checks throw
        // NullPointerException.
        for (int i = 0; i < 100 && doc == null; i++) {
            Thread.sleep(50);
            doc = DocumentStore.SERVER.get("User/ann@example.com");
        }
        // The four profile strings are stored as STRING values under names without the pref_
        // prefix.
        String[][] strings = {{"user_name", "Ann"}, {"email", "ann@example.com"}, {"uid", "u1"}, {"photo_url", photo}};
        for (String[] field : strings) {
            assertEquals(Value.STRING, doc.get(field[0]).kind);
            assertEquals(field[1], doc.get(field[0]).value);
        }
        // created_at is a TIMESTAMP in milliseconds within a minute of now. updated_at equals it,
        // and the 6 fields are exactly these.
        assertEquals(Value.TIMESTAMP, doc.get("created_at").kind);
        assertTrue(Math.abs(System.currentTimeMillis() - (long) doc.get("created_at").value) < 60000);
        assertEquals(doc.get("created_at").value, doc.get("updated_at").value);
        assertEquals(6, doc.size());
    }

    /** An account with no photo signs in all the same: the user is saved and User/<email> holds a null photo_url. */
    @Test
    public void signInWithoutPhotoSavesUser() throws Exception {
        MainActivity activity = start();
        Intent account = new Intent().putExtra("id", "u4").putExtra("displayName", "Dee").putExtra("email", "dee@example.com");
        shadowOf(activity).receiveResult(signIn(activity).intent, Activity.RESULT_OK, account);
        idle();
        assertEquals("dee@example.com", pref("pref_email"));
        // With no photo the preference is null, not an empty string, while the document stores an
        // explicit NULL value.
        assertNull(pref("pref_photo_url"));
        assertEquals("dee@example.com", MyApplication.userSession.getCurrentUser().email);
        Map<String, Value> doc = null;
        for (int i = 0; i < 100 && doc == null; i++) {
            Thread.sleep(50);
            doc = DocumentStore.SERVER.get("User/dee@example.com");
        }
        assertEquals(Value.NULL, doc.get("photo_url").kind);
    }

    /** At start the auth state is applied: signed out empties the profile keys, signed in saves the user. */
    @Test
    public void authStateAtStartSavesOrClearsUser() {
        SharedPreferences.Editor editor = MyApplication.prefs.edit();
        // Seeds every profile key and the uid with stale values, so the signed-out start must
        // overwrite each one.
        for (String key : new String[]{"pref_user_name", "pref_email", "pref_uid", "pref_photo_url"}) {
            editor.putString(key, "stale");
        }
        editor.apply();
        MyApplication.userUid = "stale";
        start();
        // A signed-out start writes the empty string to each key and to MyApplication.userUid.
        for (String key : new String[]{"pref_user_name", "pref_email", "pref_uid", "pref_photo_url"}) {
            assertEquals("", pref(key));
        }
        assertEquals("", MyApplication.userUid);

        auth.f = new AuthUserRecord(new AuthUserInfo("u2", "Bo", "bo@example.com", "https://example.com/bo.png"));
        MainActivity activity = start();
        assertEquals("Bo", pref("pref_user_name"));
        assertEquals("bo@example.com", pref("pref_email"));
        assertEquals("u2", pref("pref_uid"));
        assertEquals("https://example.com/bo.png", pref("pref_photo_url"));
        assertEquals("u2", MyApplication.userUid);
        assertEquals("bo@example.com", activity.emailText.getText().toString());

        // A user with a null photo URL leaves pref_photo_url absent, so the URL saved by the
        // previous start is gone.
        auth.f = new AuthUserRecord(new AuthUserInfo("u5", "Eve", "eve@example.com", null));
        start();
        assertEquals("eve@example.com", pref("pref_email"));
        assertNull(pref("pref_photo_url"));
        assertEquals("eve@example.com", MyApplication.userSession.getCurrentUser().email);
    }

    /** Add button signed in: request 9000 opens the picker only when all is granted; a held permission opens it at once. */
    @Test
    public void signedInAddOpensImagePicker() {
        auth.f = new AuthUserRecord(new AuthUserInfo("u3", "Cy", "cy@example.com", "https://example.com/cy.png"));
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Signed in, Add shows no dialog. The media permission request shows up as the next
        // activity started for result, with request code 9000.
        assertNull(clickAdd(activity));
        assertEquals(9000, shadow.getNextStartedActivityForResult().requestCode);
        assertArrayEquals(MEDIA, shadow.getLastRequestedPermission().requestedPermissions);
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; a single denial among the results
        // keeps the picker closed.
        activity.onRequestPermissionsResult(9000, new String[]{MEDIA[0], MEDIA[0]}, new int[]{0, -1});
        assertNull(shadow.getNextStartedActivityForResult());
        assertFalse(MyApplication.pickerLaunched);

        activity.onRequestPermissionsResult(9000, MEDIA, new int[]{0});
        assertPicker(activity);

        // With the permission already held at app level, Add opens the picker without asking.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        clickAdd(activity);
        assertPicker(activity);
    }

    private static void assertPicker(MainActivity activity) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(activity.pickImagesLauncher.requestCode, picker.requestCode);
        // pickerLaunched is the flag that, in the app-open ad test, keeps the held ad in place on
        // return.
        assertTrue(MyApplication.pickerLaunched);
    }

    /** First run on API 33+: request 9001 with its toasts, or the notification settings when already granted; asked once. */
    @Test
    public void firstRunAsksNotificationPermission() {
        MyApplication.prefs.edit().putBoolean("pref_permission_checked", false).apply();
        MainActivity activity = start();
        // With pref_permission_checked false, start requests the notification permission with code
        // 9001 and records the check at once.
        assertEquals(9001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(NOTIFY, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(MyApplication.prefs.getBoolean("pref_permission_checked", false));
        activity.onRequestPermissionsResult(9001, NOTIFY, new int[]{-1});
        assertEquals(activity.getString(R.string.toast_permission_notification_denied), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(9001, NOTIFY, new int[]{0});
        assertEquals(activity.getString(R.string.toast_permission_notification_granted), ShadowToast.getTextOfLatestToast());

        // A later start sees the recorded check and requests nothing.
        assertNull(shadowOf(start()).getLastRequestedPermission());

        MyApplication.prefs.edit().putBoolean("pref_permission_checked", false).apply();
        // When the permission is already granted, the first run opens the app's details settings
        // page through settingsLauncher instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(NOTIFY);
        MainActivity granted = start();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        ShadowActivity.IntentForResult settings = shadowOf(granted).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + granted.getPackageName(), settings.intent.getDataString());
        assertEquals(granted.settingsLauncher.requestCode, settings.requestCode);
        assertTrue(MyApplication.prefs.getBoolean("pref_permission_checked", false));
    }
}
