/*
 * Runs the app's main screen. The screen has a drawer, a toolbar, a tab-driven pager and an add
 * button, and it also handles Google sign-in, image picking, notification permission, consent and
 * ads. onCreate builds everything in a fixed order: view binding, Firestore, typeface, sign-in
 * client, picker options, result launchers, listeners and pager. After that it either refreshes
 * consent or loads ads. The add button passes through a signed-in check and then a permission
 * request whose code 9000 is matched in onRequestPermissionsResult, where 9001 plays the same role
 * for notifications. The shared handler holds the delayed banner task, and both showBanner and
 * onDestroy clear every message on it.
 */
package com.cyletia.android.scanner.ui.main;

import app.dispatch.AuthStateNotifier;

import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ActivityResultContract;
import androidx.viewpager2.widget.ViewPager2;

import alert.AlertBuilder;

import api.SignInApis;

import app.scan.BackCallbackRegistry;
import app.scan.Dispatcher;
import app.scan.TabSelectListener;
import app.ui.BaseDialogActivity;

import ads.AuthStateHandler;
import ads.BannerAdListener;
import ads.DialogClickListener;
import ads.InterstitialRetryListener;
import ads.MainActivityCallback;
import ads.MainActivityTask;
import ads.MainPagerAdapter;

import binding.MainViewBinding;

import callbacks.ActivityCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import compat.PermissionCompat;

import consent.ConsentCallbacks;

import dialog.AppAlertDialog;
import dialog.DialogParams;

import fonts.FontLoader;

import googlesignin.SignInApiClient;

import imagepicker.PickerOptions;
import imagepicker.ToggleMode;

import insets.InsetsHelper;

import interstitial.InterstitialLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import mappers.ApiStatusMapper;

import navigation.NavigationItemListener;

import picker.DefaultMediaType;
import picker.DefaultTab;
import picker.ImageMediaType;

import platform.AppInstance;
import platform.WindowHelper;

import result.MediaRequest;
import result.ResultLauncher;

import signin.SignInIntentFactory;

import storage.DataCache;
import storage.FirestoreRegistry;

import user.UserProfile;

import util.ViewHelpers;

/**
 * Acts as both the click listener for the add button and the item listener for the navigation
 * drawer. Both are wired to this instance in onCreate, so onClick only needs to check for the add
 * button's id.
 */
public class MainActivity extends BaseDialogActivity implements View.OnClickListener, NavigationItemListener {

    public MainViewBinding views;
    public CircularImageView profileImage;
    public TextView emailText;
    public SignInApiClient signInClient;
    public FirebaseAuth auth;
    public AppAlertDialog signInDialog;
    public AppAlertDialog exitDialog;
    public ResultLauncher signInLauncher;
    public ResultLauncher secondSignInLauncher;
    public ResultLauncher pickImagesLauncher;
    public ResultLauncher pickMediaLauncher;
    public ResultLauncher settingsLauncher;
    public ActivityCallback retryCallback;
    public ActivityCallback loadingCallback;
    public Typeface typeface;
    public PickerOptions pickerOptions;
    public ConsentInformation consentInfo;
    public ConsentForm consentForm;
    public int retryCount;
    /**
     * Created with the no-argument constructor, so the handler is bound to the looper of the
     * thread that builds the activity. showBanner and onDestroy each remove every pending message
     * on it, not just the banner task.
     */
    public final Handler handler = new Handler();
    public DataCache dataCache;
    public int lastRequestCode;
    public AdView bannerAd;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public View noneView;
    public View actionMenu;
    public app.store.DocumentHandle userDocument;
    public FirebaseFirestore firestore;

    /**
     * Writes the four profile keys in one editor batch and keeps MyApplication.userUid equal to
     * the stored uid. A null profile counts as signed out: every key and the uid become empty
     * strings rather than being removed. apply() queues the write without blocking, so a read made
     * straight afterwards through the same preferences object already sees the new values.
     */
    public static void saveUserPrefs(UserProfile userData) {
        SharedPreferences.Editor editor = MyApplication.prefs.edit();
        String userUid;
        // In the signed-out case the empty string is written under every key, so later getString
        // calls get "" instead of their default value.
        if (userData == null) {
            editor.putString("pref_user_name", "");
            userUid = "";
            editor.putString("pref_email", userUid);
            editor.putString("pref_uid", userUid);
            editor.putString("pref_photo_url", userUid);
            MyApplication.userUid = userUid;
        } else {
            userUid = userData.uid;
            editor.putString("pref_user_name", userData.name);
            editor.putString("pref_email", userData.email);
            editor.putString("pref_uid", userUid);
            editor.putString("pref_photo_url", userData.photoUrl);
            MyApplication.userUid = userUid;
        }
        // Nothing is stored until this call, so the keys change together.
        editor.apply();
    }

    /**
     * Static helper that receives the activity explicitly. It swaps the banner currently shown for
     * the new AdView, so at most one banner sits in the content frame.
     */
    public static void showBanner(MainActivity mainActivity, AdView adView) {
        AdView existingBanner = mainActivity.bannerAd;
        // The old banner is detached from the frame and then destroyed. Only after that does the
        // field point at the new one, so the old instance is not leaked or left attached.
        if (existingBanner != null) {
            ((FrameLayout) mainActivity.views.contentFrame).removeView(existingBanner);
            mainActivity.bannerAd.destroy();
        }
        mainActivity.bannerAd = adView;
        ((FrameLayout) mainActivity.views.contentFrame).addView(adView);
        mainActivity.views.contentFrame.setVisibility(View.VISIBLE);
        Handler mainHandler = mainActivity.handler;
        // Clearing every pending message first ensures only one delayed MainActivityTask (variant
        // 1) is waiting at a time. For example, two banners arriving ten seconds apart leave a
        // single task due 30 seconds after the second one.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new MainActivityTask(mainActivity, 1), 30000);
    }

    /**
     * Asks for notification permission through request code 9001, whose result is handled in
     * onRequestPermissionsResult. If the permission is already granted, it opens the app's
     * settings screen instead. In both cases it records pref_permission_checked, so onCreate will
     * not call it again.
     */
    public final void requestNotificationPermission() {
        String[] permissionsToRequest = new String[0];
        // Below API 33 the array stays empty. onCreate only calls this method on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToRequest = new String[]{"android.permission.POST_NOTIFICATIONS"};
        }
        if (PermissionCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(this, permissionsToRequest, 9001);
        } else {
            openNotificationSettings();
        }
        // The flag is stored whether or not the user answers the dialog, so the prompt runs at
        // most once while the preference survives.
        MyApplication.prefs.edit().putBoolean("pref_permission_checked", true).apply();
    }

    /**
     * A new AdView is built on every call. Load results go to BannerAdListener, which receives
     * both this activity and the view, so the view itself is not added to the layout here.
     */
    public final void loadBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id_1));
        adView.setAdSize(com.bumptech.glide.d_2.x(this));
        adView.setAdListener(new BannerAdListener(this, adView, 0));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Nothing is returned. The loaded ad or the failure is delivered asynchronously to
     * InterstitialLoadCallback, variant 1.
     */
    public final void loadInterstitialAd(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback adLoadCallback = new InterstitialLoadCallback(this, 1);
        InterstitialAd.load(this, adUnitId, adRequest, adLoadCallback);
    }

    /**
     * A successfully loaded native ad is delivered to MainActivityCallback variant 0, and load
     * events go to InterstitialRetryListener. One loadAd call is made per invocation.
     */
    public final void loadNativeAd(String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(new MainActivityCallback(this, 0)).withAdListener(new InterstitialRetryListener(this)).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Marks in MyApplication that the picker was launched, then starts pickImagesLauncher. Its
     * result arrives at MainActivityCallback variant 6, registered in onCreate.
     */
    public final void openImagePicker() {
        MyApplication.pickerLaunched = true;
        ResultLauncher launcher = this.pickImagesLauncher;
        int sdkInt = Build.VERSION.SDK_INT;
        // The limit returned here is not stored, and the request built below does not depend on
        // this branch.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU || sdkInt >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        MediaRequest request = new MediaRequest();
        request.mediaType = DefaultMediaType.INSTANCE;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU || sdkInt >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        // The media type set just before is replaced at this point, so the request always asks for
        // images on the default tab.
        request.mediaType = ImageMediaType.INSTANCE;
        request.tab = DefaultTab.INSTANCE;
        launcher.launch(request);
    }

    /**
     * The intent is built with one settings action and then switched to the application-details
     * action. The package URI narrows it to this app's own details page. It is launched through
     * settingsLauncher, whose result goes to ConsentCallbacks.
     */
    public final void openNotificationSettings() {
        Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        settingsIntent.addCategory("android.intent.category.DEFAULT");
        settingsIntent.setData(Uri.parse("package:" + getPackageName()));
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.settingsLauncher.launch(settingsIntent);
    }

    /**
     * Builds a Google sign-in intent that matches the client's mode and launches it through
     * signInLauncher. The result arrives at MainActivityCallback variant 4.
     */
    public final void startSignIn() {
        Intent signInIntent;
        FirebaseAuth firebaseAuth = this.auth;
        // A branch on the auth object returns before any sign-in intent is built or launched.
        if (firebaseAuth.f != null) {
            firebaseAuth.d();
            return;
        }
        SignInApiClient signInClient = this.signInClient;
        Context appContext = signInClient.getApplicationContext();
        int mode = signInClient.getMode();
        // The switch works on mode minus one. Mode 3 gives index 2 and the fallback intent with
        // the APPAUTH action. Mode 4 gives index 3 and the plain intent. Any other nonzero mode,
        // for example mode 1 giving index 0, falls to the default case and its NO_IMPL action.
        int modeIndex = mode - 1;
        // A mode of 0 throws here, so the switch never runs with index -1.
        if (mode == 0) {
            throw null;
        }
        switch (modeIndex) {
            case 2:
                GoogleSignInOptions gso = signInClient.getApiOptions();
                SignInIntentFactory.logger.log("getFallbackSignInIntent()");
                Intent fallbackSignInIntent = SignInIntentFactory.createSignInIntent(appContext, gso);
                fallbackSignInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                signInIntent = fallbackSignInIntent;
                break;
            case 3:
                signInIntent = SignInIntentFactory.createSignInIntent(appContext, signInClient.getApiOptions());
                break;
            default:
                GoogleSignInOptions options = signInClient.getApiOptions();
                SignInIntentFactory.logger.log("getNoImplementationSignInIntent()");
                Intent noImplIntent = SignInIntentFactory.createSignInIntent(appContext, options);
                noImplIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                signInIntent = noImplIntent;
                break;
        }
        // The extra flag is added after the switch, so it applies to whichever intent was built.
        signInIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        signInLauncher.launch(signInIntent);
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled; clicks from any other view fall through and do nothing.
        if (view.getId() == R.id.btn_main_add) {
            // A signed-in user goes on to the permission check. Anyone else gets the sign-in
            // dialog built below.
            if (MyApplication.userSession.getCurrentUser() != null) {
                // From API 33 the picker needs READ_MEDIA_IMAGES, and below that
                // READ_EXTERNAL_STORAGE. A checkSelfPermission result of 0 means granted, which
                // opens the picker at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean hasPermission = checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                    if (hasPermission) {
                        openImagePicker();
                        return;
                    }
                    // Request code 9000 is what onRequestPermissionsResult matches to open the
                    // picker after all permissions are granted.
                    PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 9000);
                    return;
                }
                boolean hasStoragePermission = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (hasStoragePermission) {
                    openImagePicker();
                    return;
                }
                PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9000);
                return;
            }
            // Not signed in: ask the user to sign in first
            AlertBuilder signInDialogBuilder = new AlertBuilder(this);
            DialogParams dialogParams = (DialogParams) signInDialogBuilder.params;
            dialogParams.title = getString(R.string.dialog_title_sign_in);
            dialogParams.message = getString(R.string.dialog_message_sign_in);
            // The positive button uses DialogClickListener variant 0 and the neutral button uses
            // variant 1. The two differ only by that number.
            signInDialogBuilder.setPositiveButton(getString(R.string.btn_sign_in), new DialogClickListener(this, 0));
            String privacyLabel = getString(R.string.btn_privacy);
            DialogClickListener listener = new DialogClickListener(this, 1);
            // The neutral button is set directly on the builder's params rather than through a
            // setter method.
            dialogParams.neutralText = privacyLabel;
            dialogParams.neutralListener = listener;
            // Kept in a field so the styling below, and any later code, can reach the dialog that
            // is on screen.
            this.signInDialog = signInDialogBuilder.create();
            // Styling runs after show() so it acts on the views of the displayed dialog. Each
            // lookup is null-checked, and a view that is absent is left with its default look.
            this.signInDialog.show();
            TextView titleText = this.signInDialog.findViewById(R.id.alertTitle);
            TextView messageText = this.signInDialog.findViewById(android.R.id.message);
            if (titleText != null) {
                titleText.setTypeface(this.typeface);
                titleText.setTextColor(getResources().getColor(R.color.blackDark, null));
            }
            if (messageText != null) {
                messageText.setTypeface(this.typeface);
            }
            // The shared typeface may be null, in which case the platform default font is used.
            TextView positiveButton = this.signInDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView neutralButton = this.signInDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.colorAccent, null));
                positiveButton.setTypeface(this.typeface);
            }
            if (neutralButton != null) {
                neutralButton.setTextColor(getResources().getColor(R.color.colorAccent, null));
                neutralButton.setTypeface(this.typeface);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Creates the UI and its services in one pass. The later steps depend on the binding, so
        // if any required view is missing the whole setup is skipped.
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingViewId is updated before each lookup. Whichever lookup first returns null leaves
        // its own id here, and the final line reports that resource's name. For example, a layout
        // without fl_main fails with the name of R.id.fl_main.
        int missingViewId = R.id.abl_main;
        AppBarLayout appBarLayout = (AppBarLayout) ViewHelpers.findChildViewById(R.id.abl_main, rootView);
        if (appBarLayout != null) {
            missingViewId = R.id.btn_main_add;
            FloatingActionButton addButton = (FloatingActionButton) ViewHelpers.findChildViewById(R.id.btn_main_add, rootView);
            if (addButton != null) {
                missingViewId = R.id.cdl_main;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewHelpers.findChildViewById(R.id.cdl_main, rootView);
                if (coordinatorLayout != null) {
                    // The root is cast straight to ConstraintLayout, so activity_main must have
                    // one as its top element.
                    ConstraintLayout outerLayout = (ConstraintLayout) rootView;
                    missingViewId = R.id.dl_main;
                    DrawerLayout drawerLayout = (DrawerLayout) ViewHelpers.findChildViewById(R.id.dl_main, rootView);
                    if (drawerLayout != null) {
                        missingViewId = R.id.fl_main;
                        FrameLayout contentFrame = (FrameLayout) ViewHelpers.findChildViewById(R.id.fl_main, rootView);
                        if (contentFrame != null) {
                            missingViewId = R.id.nav_view;
                            NavigationView navView = (NavigationView) ViewHelpers.findChildViewById(R.id.nav_view, rootView);
                            if (navView != null) {
                                missingViewId = R.id.tb_main;
                                Toolbar toolbar = (Toolbar) ViewHelpers.findChildViewById(R.id.tb_main, rootView);
                                if (toolbar != null) {
                                    missingViewId = R.id.tl_main;
                                    TabLayout tabLayout = (TabLayout) ViewHelpers.findChildViewById(R.id.tl_main, rootView);
                                    if (tabLayout != null) {
                                        missingViewId = R.id.view_none_main;
                                        View noneView2 = ViewHelpers.findChildViewById(R.id.view_none_main, rootView);
                                        if (noneView2 != null) {
                                            missingViewId = R.id.vp_main;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewHelpers.findChildViewById(R.id.vp_main, rootView);
                                            if (viewPager2 != null) {
                                                MainViewBinding mainViewBinding = new MainViewBinding();
                                                mainViewBinding.fab = addButton;
                                                mainViewBinding.root = outerLayout;
                                                mainViewBinding.drawerLayout = drawerLayout;
                                                mainViewBinding.contentFrame = contentFrame;
                                                mainViewBinding.navView = navView;
                                                mainViewBinding.toolbar = toolbar;
                                                mainViewBinding.tabLayout = tabLayout;
                                                mainViewBinding.noneView = noneView2;
                                                mainViewBinding.viewPager = viewPager2;
                                                this.views = mainViewBinding;
                                                // The content view is set only after every required
                                                // child has been found and bound.
                                                setContentView(outerLayout);
                                                // Reuse the default Firestore instance, creating it on first access
                                                FirestoreRegistry instance = (FirestoreRegistry) AppInstance.getInstance().getComponent(FirestoreRegistry.class);
                                                ViewHelpers.checkNotNull(instance, "Firestore component is not present.");
                                                // Locking on the registry means two threads that
                                                // reach this point together still store and share a
                                                // single default instance.
                                                synchronized (instance) {
                                                    firestore = (FirebaseFirestore) instance.instances.get("(default)");
                                                    if (firestore == null) {
                                                        firestore = FirebaseFirestore.a(instance.context, instance.app, instance.authProvider, instance.appCheckProvider, instance.metadataProvider);
                                                        instance.instances.put("(default)", firestore);
                                                    }
                                                }
                                                // A restricted context skips font loading and leaves
                                                // the typeface null, which the dialog styling then
                                                // passes on to the text views.
                                                if (isRestricted()) {
                                                    typeface = null;
                                                } else {
                                                    typeface = FontLoader.loadFont(this, R.font.medium, new TypedValue(), 0, null, false, false);
                                                }
                                                // Variants 0 and 1 of ActivityCallback are kept in
                                                // fields and are not invoked in this method.
                                                loadingCallback = new ActivityCallback(this, 0);
                                                retryCallback = new ActivityCallback(this, 1);
                                                // Build sign-in options from the defaults, requesting an ID token for the web client
                                                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.k;
                                                Preconditions.checkNotNull(googleSignInOptions);
                                                // Works on a new set so that adding and removing
                                                // scopes below leaves the shared default options
                                                // unchanged.
                                                HashSet hashSet = new HashSet(googleSignInOptions.b);
                                                boolean serverAuthCode = googleSignInOptions.e;
                                                boolean forceRefresh = googleSignInOptions.f;
                                                String serverClientId = googleSignInOptions.g;
                                                Account account = googleSignInOptions.c;
                                                String hostedDomain = googleSignInOptions.h;
                                                HashMap hashMap = GoogleSignInOptions.v(googleSignInOptions.i);
                                                String nullableScopeId = googleSignInOptions.j;
                                                String stringId = getString(R.string.default_web_client_id);
                                                Preconditions.checkNotEmpty(stringId);
                                                // The check passes when the defaults carry no server
                                                // client id or the same one as
                                                // default_web_client_id. A different existing id
                                                // makes it fail.
                                                Preconditions.checkArgument(serverClientId == null || serverClientId.equals(stringId), "two different server client ids provided");
                                                hashSet.add(GoogleSignInOptions.l);
                                                if (hashSet.contains(GoogleSignInOptions.o)) {
                                                    Scope scope = GoogleSignInOptions.n;
                                                    if (hashSet.contains(scope)) {
                                                        hashSet.remove(scope);
                                                    }
                                                }
                                                if (account == null || !hashSet.isEmpty()) {
                                                    hashSet.add(GoogleSignInOptions.m);
                                                }
                                                // The options are rebuilt with the web client id as
                                                // the server client id. The account, hosted domain
                                                // and extension map are carried over from the
                                                // defaults.
                                                GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, serverAuthCode, forceRefresh, stringId, hostedDomain, hashMap, nullableScopeId);
                                                this.signInClient = new SignInApiClient(this, SignInApis.GOOGLE_SIGN_IN, gso, new ApiStatusMapper(5));
                                                this.auth = FirebaseAuth.getInstance();
                                                // PickerOptions starts from its constructor defaults
                                                // and is then adjusted: gallery on, camera off,
                                                // toggle mode ON, and both colours set to grayDark.
                                                PickerOptions options = new PickerOptions(null, null, 0.0F, 0.0F, 0.0F, null, null, false, false,
                                                        false, false, false, false, 0, 0.0F, false, 0, 0, 0.0F, 0, 0.0F,
                                                        0.0F, 0.0F, 0, 0, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, false,
                                                        0.0F, 0, null, -1, -1, 63);
                                                this.pickerOptions = options;
                                                options.galleryEnabled = true;
                                                options.cameraEnabled = false;
                                                options.toggleMode = ToggleMode.ON;
                                                options.primaryColor = getResources().getColor(R.color.grayDark, null);
                                                this.pickerOptions.secondaryColor = getResources().getColor(R.color.grayDark, null);
                                                // AndroidX requires all launchers to be registered
                                                // before the activity reaches STARTED, which is why
                                                // they are all created here in onCreate. The two
                                                // sign-in launchers share a contract but report to
                                                // different callback variants, 4 and 5.
                                                this.signInLauncher = registerForActivityResult(new ActivityResultContract(4), new MainActivityCallback(this, 4));
                                                this.secondSignInLauncher = registerForActivityResult(new ActivityResultContract(4), new MainActivityCallback(this, 5));
                                                this.pickImagesLauncher = registerForActivityResult(new ActivityResultContract(2), new MainActivityCallback(this, 6));
                                                this.pickMediaLauncher = registerForActivityResult(new ActivityResultContract(6), new MainActivityCallback(this, 7));
                                                this.settingsLauncher = registerForActivityResult(new ActivityResultContract(4), new ConsentCallbacks());
                                                // Registers a back-press callback tied to this
                                                // activity's lifecycle, so it is removed
                                                // automatically when the activity is destroyed.
                                                getOnBackPressedDispatcher().addCallback(new BackCallbackRegistry(this, 3), this);
                                                // With decor fitting turned off, the window draws
                                                // behind the system bars. The insets listener on the
                                                // root layout then has to apply the padding itself.
                                                WindowHelper.setDecorFitsSystemWindows(getWindow(), false);
                                                ConstraintLayout rootLayout = (ConstraintLayout) this.views.root;
                                                ConsentCallbacks consentCallbacks = new ConsentCallbacks();
                                                InsetsHelper.setOnApplyWindowInsetsListener(rootLayout, consentCallbacks);
                                                ((Toolbar) this.views.toolbar).setTitle(getString(R.string.app_name));
                                                setSupportActionBar((Toolbar) this.views.toolbar);
                                                this.views.fab.setOnClickListener(this);
                                                ((NavigationView) this.views.navView).setNavigationItemSelectedListener(this);
                                                // The profile image and email views live in the
                                                // drawer header's first child, not in the activity
                                                // layout, so they are looked up from that header.
                                                View headerView = ((NavigationView) this.views.navView).i.b.getChildAt(0);
                                                this.profileImage = (CircularImageView) headerView.findViewById(R.id.civ_profile);
                                                this.emailText = (TextView) headerView.findViewById(R.id.tv_email);
                                                // The observer is tied to this activity's lifecycle,
                                                // so MainActivityCallback variant 3 only receives
                                                // session updates while the activity is active.
                                                MyApplication.userSession.observe(this, new MainActivityCallback(this, 3));
                                                FirebaseAuth firebaseAuth = this.auth;
                                                AuthStateHandler authStateHandler = new AuthStateHandler();
                                                // The handler is added to the auth listener list,
                                                // and an AuthStateNotifier for it is run right away,
                                                // so it also learns the current state without
                                                // waiting for a change.
                                                firebaseAuth.c.add(authStateHandler);
                                                firebaseAuth.u.execute(new AuthStateNotifier(firebaseAuth, authStateHandler));
                                                ((TabLayout) this.views.tabLayout).a(new TabSelectListener(this, 2));
                                                ((ViewPager2) this.views.viewPager).setUserInputEnabled(false);
                                                ((ViewPager2) this.views.viewPager).setOffscreenPageLimit(2);
                                                MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
                                                ((ViewPager2) this.views.viewPager).setAdapter(pagerAdapter);
                                                // The prompt is shown only once per install, because
                                                // requestNotificationPermission sets
                                                // pref_permission_checked when it runs.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MyApplication.prefs.getBoolean("pref_permission_checked", false)) {
                                                    requestNotificationPermission();
                                                }
                                                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
                                                this.consentInfo = consentInformation;
                                                int consentStatus = consentInformation.getConsentStatus();
                                                // Consent status unknown or required: refresh consent info before loading ads
                                                if (consentStatus == ConsentInformation.ConsentStatus.UNKNOWN || consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                                                    // setTagForUnderAgeOfConsent(false) marks the user
                                                    // as not under the age of consent for this request.
                                                    ConsentRequestParameters consentParams = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                                                    this.consentInfo.requestConsentInfoUpdate(this, consentParams, new MainActivityCallback(this, 1), new ConsentCallbacks());
                                                    // On this path no ads are loaded here. The result of
                                                    // the consent update goes to MainActivityCallback
                                                    // variant 1, and failures go to ConsentCallbacks.
                                                    return;
                                                }
                                                // When purchase_item_prefs is true, no ad is
                                                // requested. Otherwise the interstitial, native ad,
                                                // ad manager and banner are started in that order.
                                                if (!MyApplication.prefs.getBoolean("purchase_item_prefs", false)) {
                                                    loadInterstitialAd(getString(R.string.interstitial_id_1));
                                                    loadNativeAd(getString(R.string.native_id_1));
                                                    MyApplication.adManager.loadAdIfNeeded();
                                                    loadBannerAd();
                                                    return;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. The message uses the resource name of
        // missingViewId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The task is posted rather than run directly, so MainActivityTask variant 0 runs after
        // this method returns and the inflated menu is in place.
        new Handler().post(new MainActivityTask(this, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Removing all pending messages stops the delayed banner task from running against a
        // destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        AdView adView = this.bannerAd;
        if (adView != null) {
            // Destroying the banner releases its resources. The field is not cleared afterwards.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The menu button toggles the drawer: an open drawer is closed, otherwise the drawer view
        // is found and opened.
        if (item.getItemId() == R.id.action_menu) {
            boolean drawerOpen = false;
            View navView = ((DrawerLayout) this.views.drawerLayout).findDrawerWithGravity(Gravity.START);
            if (navView != null) {
                drawerOpen = DrawerLayout.isDrawerOpen(navView);
            }
            if (drawerOpen) {
                ((DrawerLayout) this.views.drawerLayout).closeDrawers();
            } else {
                DrawerLayout drawerLayout = (DrawerLayout) this.views.drawerLayout;
                View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView);
                } else {
                    // When no drawer view is found, this path returns false and the item is not
                    // passed to the superclass.
                    Dispatcher.throwIllegalStateWithPrefix(DrawerLayout.gravityToString(Gravity.START), "No drawer view found with gravity ");
                    return false;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For code 9000 the picker opens only if every result is 0, meaning granted. For example,
        // results {0, -1} return early. An empty array, which happens when the request is
        // cancelled, skips the block completely.
        if (requestCode == 9000 && grantResults.length > 0 && permissions.length == grantResults.length) {
            for (int result : grantResults) {
                // Returning on a denial also skips the superclass call below.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            openImagePicker();
        }
        // Any denial for code 9001 shows the denied toast and returns. The granted toast appears
        // only when every entry is granted.
        if (requestCode == 9001 && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(R.string.toast_permission_notification_denied));
                    return;
                }
            }
            showToast(getString(R.string.toast_permission_notification_granted));
        }
        // Only reached when no early return happened, that is for other request codes or when all
        // permissions were granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
