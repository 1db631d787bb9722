package api;

/** The sign-in API descriptors. */
public final class SignInApis {
    public static final String GOOGLE_SIGN_IN = "Auth.GOOGLE_SIGN_IN_API";
}
