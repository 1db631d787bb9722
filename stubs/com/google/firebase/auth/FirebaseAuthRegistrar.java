// Stand-in (stubs/) for the Firebase Auth component registrar: its factory hands out the one FirebaseAuth.
package com.google.firebase.auth;

import eb.c_2;
import eb.s_2;

public final class FirebaseAuthRegistrar {
    public static Object _lambda$getComponents$0(s_2 a, s_2 b, s_2 c, s_2 d, s_2 e, c_2 container) {
        return FirebaseAuth.getInstance();
    }
}
