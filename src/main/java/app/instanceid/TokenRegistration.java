/*
 * Bundles the collaborators that topic work needs: messaging, a registrar, the token store, the
 * client, a context and a scheduled executor. Each is kept in a final field that the constructor
 * sets once.
 */
package app.instanceid;

import android.content.Context;

import app.registry.Registrar;

import com.google.android.gms.ads.internal.ComponentRuntime;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Processes the topic operations queued in the store, sent through the client.
 */
public final class TokenRegistration {
    public final FirebaseMessaging messaging;
    public final Registrar registrar;
    public final TokenStore store;
    public final ComponentRuntime client;
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;

    /**
     * The constructor only stores its arguments; it checks none of them for null and starts no
     * work.
     */
    public TokenRegistration(FirebaseMessaging messaging, Registrar registrar, TokenStore store,
                             ComponentRuntime client, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.registrar = registrar;
        this.store = store;
        this.client = client;
        this.context = context;
        this.executor = executor;
    }
}
