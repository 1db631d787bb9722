/*
 * What a storage request is sent with: the app context, the optional auth and App Check token
 * sources, and how long failed sends are retried.
 */
package retry;

import android.content.Context;

import appcheck.CheckTokenProvider;

import db.AuthTokenProvider;

public final class RetrySender {
    public final Context context;
    public final AuthTokenProvider auth;
    public final CheckTokenProvider appCheck;
    public final long maxRetryMillis;

    public RetrySender(Context context, AuthTokenProvider auth, CheckTokenProvider appCheck, long maxRetryMillis) {
        this.context = context;
        this.auth = auth;
        this.appCheck = appCheck;
        this.maxRetryMillis = maxRetryMillis;
    }
}
