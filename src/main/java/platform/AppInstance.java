package platform;

import android.content.Context;

import app.scan.Dispatcher;

import com.google.android.gms.ads.internal.ComponentRuntime;

import storage.FirestoreRegistry;

/**
 * The default Firebase app: its context, its name and its components (the app itself, its context
 * and the Firestore registry, built on first request).
 */
public final class AppInstance {
    private static AppInstance instance;
    public final Context context;
    public final String name;
    public final ComponentRuntime components;

    private AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
        components = new ComponentRuntime().add(Context.class, context).add(AppInstance.class, this)
                .add(FirestoreRegistry.class, new Dispatcher(0));
    }

    public static AppInstance initialize(Context context) {
        instance = new AppInstance(context.getApplicationContext(), "[DEFAULT]");
        return instance;
    }

    public static AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Object getComponent(Class type) {
        checkNotDeleted();
        return components.get(type);
    }

    /** An app replaced by a later initialize counts as deleted. */
    public void checkNotDeleted() {
        if (instance != this) {
            throw new IllegalStateException("FirebaseApp " + name + " was deleted");
        }
    }

    public void ensureActive() {
        checkNotDeleted();
    }
}
