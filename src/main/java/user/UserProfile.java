package user;

/** The signed-in user's profile as the app keeps it. */
public final class UserProfile {
    public final String uid;
    public final String name;
    public final String email;
    public final String photoUrl;

    public UserProfile(String uid, String name, String email, String photoUrl) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
