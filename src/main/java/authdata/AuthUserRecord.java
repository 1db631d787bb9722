package authdata;

import authuser.AuthUser;

/** The signed-in user as the auth service keeps it: its profile info. */
public final class AuthUserRecord extends AuthUser {
    public final AuthUserInfo info;

    public AuthUserRecord(AuthUserInfo info) {
        this.info = info;
    }
}
