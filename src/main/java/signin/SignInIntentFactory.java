package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Builds the Intent that asks the sign-in service for an account. */
public final class SignInIntentFactory {
    public static final SignInLogger logger = new SignInLogger("GoogleSignInCommon");

    /** Action GOOGLE_SIGN_IN for this package, with the server client id of the options. */
    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("server_client_id", options.g);
        return intent;
    }
}
