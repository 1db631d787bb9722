// Stand-in (stubs/) for the Firestore server: documents by path ("User/<email>"), each a map of field names to typed Values.
package com.google.firebase.firestore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import proto.Value;

public final class DocumentStore {
    public static final DocumentStore SERVER = new DocumentStore();

    private final Map<String, Map<String, Value>> documents = new HashMap<>();

    // A copy of the document's fields, or null when there is none.
    public synchronized Map<String, Value> get(String path) {
        Map<String, Value> fields = documents.get(path);
        return fields == null ? null : new HashMap<>(fields);
    }

    // Replaces the document; the fields named in serverTimes get the server's time.
    public synchronized void set(String path, Map<String, Value> fields, Collection<String> serverTimes) {
        Map<String, Value> document = new HashMap<>(fields);
        Value now = Value.of(Value.TIMESTAMP, System.currentTimeMillis());
        for (String field : serverTimes) {
            document.put(field, now);
        }
        documents.put(path, document);
    }
}
