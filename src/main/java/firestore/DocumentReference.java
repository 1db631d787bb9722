/*
 * Points at one document by its path within the given Firestore instance.
 */
package firestore;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentReference {
    public final String path;
    public final FirebaseFirestore firestore;

    public DocumentReference(String path, FirebaseFirestore firestore) {
        this.path = path;
        this.firestore = firestore;
    }
}
