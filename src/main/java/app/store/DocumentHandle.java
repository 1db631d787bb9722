package app.store;

import app.path.SegmentPath;

import com.google.firebase.firestore.FirebaseFirestore;

import firestore.DocumentReference;

/** A reference to the document at a path in a Firestore. */
public final class DocumentHandle extends DocumentReference {
    private DocumentHandle(SegmentPath path, FirebaseFirestore firestore) {
        super(path.canonical(), firestore);
    }

    public static DocumentHandle of(SegmentPath path, FirebaseFirestore firestore) {
        return new DocumentHandle(path, firestore);
    }
}
