// Stand-in (stubs/) for Firebase Auth (shrunk fields): the user f, the state handlers c told through u on the main looper.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import ads.AuthStateHandler;

import app.dispatch.AuthStateNotifier;

import authdata.AuthUserInfo;
import authdata.AuthUserRecord;

import authuser.AuthUser;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public AuthUser f;
    public final List c = new CopyOnWriteArrayList();
    public final Executor u = command -> new Handler(Looper.getMainLooper()).post(command);

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    // Signs out and tells the handlers.
    public void d() {
        f = null;
        notifyHandlers();
    }

    // The backend accepts a Google ID token that the sign-in service issued and makes its account the user.
    public Task signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignInAccount.forIdToken(credential.idToken);
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        Uri photo = account.getPhotoUrl();
        f = new AuthUserRecord(new AuthUserInfo(account.getId(), account.getDisplayName(), account.getEmail(),
                photo == null ? null : photo.toString()));
        notifyHandlers();
        return Tasks.forResult(f);
    }

    private void notifyHandlers() {
        for (Object handler : c) {
            u.execute(new AuthStateNotifier(this, (AuthStateHandler) handler));
        }
    }
}
