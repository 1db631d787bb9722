// Stand-in (stubs/) for the Firestore server: documents by path ("User/<email>"), each a map of fields.
package com.google.firebase.firestore;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DocumentStore {
    public static final DocumentStore SERVER = new DocumentStore();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    // A copy of the document's fields, or null when there is none.
    public synchronized Map<String, Object> get(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new HashMap<>(fields);
    }

    // Replaces the document; the fields named in serverTimes get the server's time.
    public synchronized void set(String path, Map<String, Object> fields, Collection<String> serverTimes) {
        Map<String, Object> document = new HashMap<>(fields);
        Date now = new Date();
        for (String field : serverTimes) {
            document.put(field, now);
        }
        documents.put(path, document);
    }
}
