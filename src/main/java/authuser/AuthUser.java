package authuser;

/** The user signed in to FirebaseAuth. */
public abstract class AuthUser {
}
