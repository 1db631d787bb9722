// Stand-in (stubs/) for FirebaseStorage: the app and its auth and App Check providers (none here), over the StorageBucket.
package com.google.firebase.storage;

import platform.AppInstance;

import providers.LazyProvider;

public final class c_2 {
    private static c_2 instance;
    public final AppInstance a;
    public LazyProvider b;
    public LazyProvider c;

    private c_2(AppInstance app) {
        a = app;
    }

    // One per default app, as the real getInstance() keeps one per FirebaseApp.
    public static synchronized c_2 getInstance() {
        if (instance == null || instance.a != AppInstance.getInstance()) {
            instance = new c_2(AppInstance.getInstance());
        }
        return instance;
    }

    public g_2 getReference() {
        return new g_2(this, "");
    }
}
