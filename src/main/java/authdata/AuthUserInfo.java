package authdata;

import android.net.Uri;

/** The signed-in user's profile; photoUri is parsed from photoUrl on first need. */
public final class AuthUserInfo {
    public final String uid;
    public final String displayName;
    public final String email;
    public final String photoUrl;
    public Uri photoUri;

    public AuthUserInfo(String uid, String displayName, String email, String photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
