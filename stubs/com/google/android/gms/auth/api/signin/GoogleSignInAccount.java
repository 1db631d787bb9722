// Stand-in (stubs/) for Play services GoogleSignInAccount; the stand-in sign-in service issues its ID token and can look it up.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleSignInAccount {
    private static final Map<String, GoogleSignInAccount> ISSUED = new ConcurrentHashMap<>();

    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;
    private final String idToken;

    GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        idToken = UUID.randomUUID().toString();
        ISSUED.put(idToken, this);
    }

    // The account an ID token was issued for, or null: the token check a sign-in backend makes.
    public static GoogleSignInAccount forIdToken(String idToken) {
        return idToken == null ? null : ISSUED.get(idToken);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }
}
