/*
 * Each set adds one entry at the same index to three parallel lists: the document, the parsed
 * value and the transforms gathered while parsing. Commit walks those lists in order and hands
 * each document's store the path, the parsed fields and the field paths of its transforms. Both
 * methods are synchronized, so a commit never sees a half-recorded set.
 */
package app.store;

import app.delegate.TypedDelegate;

import com.google.android.gms.common.api.internal.ParseAccumulator;

import firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import model.FieldPath;
import model.ObjectValue;
import mutation.FieldTransform;
import parse.ParseScope;
import proto.MapValue;

/** The writes of one transaction, each parsed as a set, committed together to each document's store. */
public final class Transaction {
    private final ArrayList<DocumentReference> documents = new ArrayList<>();
    private final ArrayList<ObjectValue> values = new ArrayList<>();
    private final ArrayList<ArrayList<Object>> transforms = new ArrayList<>();

    public synchronized void set(DocumentReference document, Map<String, Object> data) {
        ParseAccumulator accumulator = new ParseAccumulator(1);
        // Parsing starts at an empty field path, which is the document root.
        ParseScope scope = new ParseScope(accumulator, new FieldPath(Collections.emptyList()), false);
        values.add(new TypedDelegate(document.firestore.databaseId, 0).wrapData(data, scope));
        documents.add(document);
        // Stores the transforms that the accumulator gathered during wrapData, at the same index
        // as the document and the value.
        transforms.add(accumulator.fieldTransforms);
    }

    public synchronized void commit() {
        // The lists are never cleared, so a second commit writes the same sets again.
        for (int index = 0; index < documents.size(); index++) {
            DocumentReference document = documents.get(index);
            ArrayList<String> serverTimes = new ArrayList<>();
            for (Object transform : transforms.get(index)) {
                // Only each transform's field path reaches the store, as a string.
                serverTimes.add(((FieldTransform) transform).fieldPath.toString());
            }
            document.firestore.store.set(document.path, ((MapValue) values.get(index).value.value).fields, serverTimes);
        }
    }
}
