// Stand-in (stubs/) for the Firebase GoogleAuthProvider: a credential from a Google ID token.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
