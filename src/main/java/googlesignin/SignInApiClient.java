package googlesignin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import mappers.ApiStatusMapper;

/** The Google sign-in client of an activity: its API, options and sign-in mode. */
public final class SignInApiClient {
    public final Activity activity;
    public final Object api;
    public final GoogleSignInOptions options;
    public final ApiStatusMapper mapper;

    public SignInApiClient(Activity activity, Object api, GoogleSignInOptions options, ApiStatusMapper mapper) {
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.mapper = mapper;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** 4: the sign-in service takes the plain sign-in Intent. */
    public int getMode() {
        return 4;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }
}
