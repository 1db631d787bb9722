/*
 * Builds a TokenRegistration each time call() runs, first getting the process-wide TokenStore. It
 * reuses the store held weakly in TokenStore.instance if that store has not been collected.
 * Otherwise it creates a new store from the "com.google.android.gms.appid" preferences, attaches
 * its MediaCache and publishes it. The constructor only records the collaborators that are handed
 * on to the registration.
 */
package app.instanceid;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.MediaCache;
import app.registry.Registrar;

import com.google.android.gms.ads.internal.ComponentRuntime;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStoreLoader implements Callable<Object> {

    public final Context context;

    public final ScheduledThreadPoolExecutor executor;

    public final Registrar registrar;

    public final ComponentRuntime adsInternal;

    public final FirebaseMessaging messaging;

    public TokenStoreLoader(Context context,
                           ScheduledThreadPoolExecutor executor,
                           FirebaseMessaging messaging,
                           Registrar registrar,
                           ComponentRuntime adsInternal) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.registrar = registrar;
        this.adsInternal = adsInternal;
    }

    @Override
    public final Object call() {
        TokenStore store;
        // Locking on the class keeps two concurrent calls from each creating and publishing a
        // store.
        synchronized (TokenStore.class) {
            // Reuse the shared store while it is still reachable
            Reference<TokenStore> reference = TokenStore.instance;
            if (reference != null) {
                store = reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                store = new TokenStore(preferences, executor);
                // The cache is assigned under the store's own monitor, which peekToken also holds,
                // so peekToken sees the assigned cache.
                synchronized (store) {
                    store.cache = MediaCache.loadQueue(preferences, executor);
                }
                // Only a weak reference is kept, so once nothing else holds the store it can be
                // collected and the next call builds a new one.
                TokenStore.instance = new WeakReference<>(store);
            }
        }
        return new TokenRegistration(messaging, registrar, store,
                adsInternal, context, executor);
    }

}
