// Stand-in (stubs/) for FirebaseStorage: the app and its auth and App Check providers (none here), over the StorageBucket.
package com.google.firebase.storage;

import platform.AppInstance;

import providers.LazyProvider;

public final class FirebaseStorage {
    private static FirebaseStorage instance;
    public final AppInstance app;
    public LazyProvider authProvider;
    public LazyProvider appCheckProvider;

    private FirebaseStorage(AppInstance app) {
        this.app = app;
    }

    // One per default app, as the real getInstance() keeps one per FirebaseApp.
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null || instance.app != AppInstance.getInstance()) {
            instance = new FirebaseStorage(AppInstance.getInstance());
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
