/*
 * Keeps the dependencies needed to build Firestore instances, plus a cache of built instances
 * keyed by database name. Every field is typed as Object, so callers must cast.
 */
package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The Firestore component: one instance per database name, plus what building one needs. */
public final class FirestoreRegistry {
    /**
     * A plain HashMap with no locking of its own, so use from several threads needs outside
     * synchronization.
     */
    public final Map<String, Object> instances = new HashMap<>();
    public final Context context;
    public final Object app;
    public final Object authProvider;
    public final Object appCheckProvider;
    public final Object metadataProvider;

    public FirestoreRegistry(Context context, Object app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        this.context = context;
        this.app = app;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.metadataProvider = metadataProvider;
    }
}
