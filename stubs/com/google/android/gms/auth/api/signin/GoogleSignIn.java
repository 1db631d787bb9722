// Stand-in (stubs/) for Play services GoogleSignIn: the account comes from the result Intent's extras (id, displayName, email, photoUrl).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Play services reads a parcelled account from the sign-in result; this stub builds one
        // from plain string extras, and a missing id counts as cancelled.
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null || extras.getString("id") == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        String photoUrl = extras.getString("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(extras.getString("id"), extras.getString("displayName"),
                extras.getString("email"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
