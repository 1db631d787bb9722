package app.store;

import firestore.DocumentReference;
import firestore.TimestampFieldValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The writes of one transaction, committed together to each document's store. */
public final class Transaction {
    private final ArrayList<DocumentReference> documents = new ArrayList<>();
    private final ArrayList<Map<String, Object>> values = new ArrayList<>();

    public synchronized void set(DocumentReference document, Map<String, Object> data) {
        documents.add(document);
        values.add(new HashMap<>(data));
    }

    public synchronized void commit() {
        for (int index = 0; index < documents.size(); index++) {
            DocumentReference document = documents.get(index);
            Map<String, Object> fields = new HashMap<>();
            ArrayList<String> serverTimes = new ArrayList<>();
            for (Map.Entry<String, Object> field : values.get(index).entrySet()) {
                if (field.getValue() instanceof TimestampFieldValue) {
                    serverTimes.add(field.getKey());
                } else {
                    fields.put(field.getKey(), field.getValue());
                }
            }
            document.firestore.store.set(document.path, fields, serverTimes);
        }
    }
}
