package session;

import user.UserProfile;

/** Told of the signed-in user (null when signed out). */
public interface UserObserver {
    void onChanged(UserProfile user);
}
