package com.cyletia.android.scanner;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.openad.AppOpenAdManager;

import platform.AppInstance;

import session.UserSession;

import storage.ScanList;

import user.UserProfile;

/**
 * The application: its preferences, the signed-in user, the shared scan lists, the default
 * Firebase app and the app-open ad manager, all set up in onCreate.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static SharedPreferences prefs;
    public static String userUid;
    /** Set once the image picker has been launched, so no app-open ad shows on the way back. */
    public static boolean pickerLaunched;
    public static UserSession userSession;
    public static ScanList scanList;
    public static ScanList favoriteList;
    public static AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        userUid = prefs.getString("pref_uid", "");
        userSession = new UserSession();
        scanList = new ScanList();
        favoriteList = new ScanList();
        AppInstance.initialize(this);
        registerActivityLifecycleCallbacks(ProcessLifecycleOwner.get());
        adManager = new AppOpenAdManager(this);
    }

    public void setUser(UserProfile user) {
        userSession.update(user);
    }
}
