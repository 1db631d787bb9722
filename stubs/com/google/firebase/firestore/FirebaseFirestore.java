// Stand-in (stubs/) for Cloud Firestore's FirebaseFirestore: one instance per database.
package com.google.firebase.firestore;

import android.content.Context;

import app.client.ClientHolder;

import model.DatabaseId;

public class FirebaseFirestore {
    // The project and database this instance talks to; document references must match it.
    public DatabaseId databaseId;
    public final ClientHolder i = new ClientHolder();
    // The server this instance writes to.
    public final DocumentStore store = DocumentStore.SERVER;

    public static FirebaseFirestore a(Context context, Object app, Object authProvider, Object appCheckProvider,
            Object metadataProvider) {
        FirebaseFirestore firestore = new FirebaseFirestore();
        firestore.databaseId = new DatabaseId(context.getPackageName(), "(default)");
        return firestore;
    }
}
