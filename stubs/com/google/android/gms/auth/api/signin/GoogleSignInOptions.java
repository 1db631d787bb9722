// Stand-in (stubs/) for Play services GoogleSignInOptions (shrunk fields): scopes, account, ID-token flags, server client id.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope l = new Scope("email");
    public static final Scope m = new Scope("openid");
    public static final Scope n = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope o = new Scope("https://www.googleapis.com/auth/games");
    // The default sign-in: the user's id and basic profile.
    public static final GoogleSignInOptions k = new GoogleSignInOptions(3,
            new ArrayList(Arrays.asList(m, new Scope("profile"))), null, false, false, false, null, null, new HashMap(), null);

    public final int a;
    public final ArrayList b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String g;
    public final String h;
    public final HashMap i;
    public final String j;

    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map extensions, String logSessionId) {
        a = version;
        b = scopes;
        c = account;
        d = idTokenRequested;
        e = serverAuthCodeRequested;
        f = forceCodeForRefreshToken;
        g = serverClientId;
        h = hostedDomain;
        i = new HashMap(extensions);
        j = logSessionId;
    }

    public static HashMap v(Map extensions) {
        return new HashMap(extensions);
    }
}
