/*
 * Mirrors the signed-in user from FirebaseAuth into MainActivity and the app's user store. Both
 * are cleared when the user held in auth.f is null.
 */
package ads;

import android.net.Uri;
import android.text.TextUtils;

import authuser.AuthUser;

import com.google.firebase.auth.FirebaseAuth;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.ui.main.MainActivity;

import user.UserProfile;

public final class AuthStateHandler {

    public final void updateUser(FirebaseAuth auth) {
        AuthUser user = auth.f;
        if (user == null) {
            MainActivity.saveUserPrefs(null);
            MyApplication.userSession.update(null);
        } else {
            authdata.AuthUserInfo info = ((authdata.AuthUserRecord) user).info;
            String uid = info.uid;
            String name = info.displayName;
            String email = info.email;
            String photoUrlString = info.photoUrl;

            // Cache the parsed photo Uri on first access
            if (!TextUtils.isEmpty(photoUrlString) && info.photoUri == null) {
                info.photoUri = Uri.parse(photoUrlString);
            }
            Uri photoUri = info.photoUri;
            // An account with no photo keeps a null photo URL.
            UserProfile userInfo = new UserProfile(uid, name, email, photoUri == null ? null : photoUri.toString());
            MainActivity.saveUserPrefs(userInfo);
            MyApplication.userSession.update(userInfo);
        }
    }

}
