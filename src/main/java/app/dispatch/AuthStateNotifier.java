package app.dispatch;

import ads.AuthStateHandler;

import com.google.firebase.auth.FirebaseAuth;

/** Tells one auth-state handler the current state of the auth object. */
public final class AuthStateNotifier implements Runnable {
    private final FirebaseAuth auth;
    private final AuthStateHandler handler;

    public AuthStateNotifier(FirebaseAuth auth, AuthStateHandler handler) {
        this.auth = auth;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.updateUser(auth);
    }
}
