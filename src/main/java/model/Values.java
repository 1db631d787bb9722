/*
 * Builds typed Value messages: a null constant, a document reference as its full resource name,
 * and plain Java scalars.
 */
package model;

import firestore.DocumentReference;
import java.util.Date;
import proto.Value;

public final class Values {
    public static final Value NULL_VALUE = Value.of(Value.NULL, null);

    public static Value referenceValue(DocumentReference ref) {
        DatabaseId id = ref.firestore.databaseId;
        // For example, project p, database d and path scans/x give
        // projects/p/databases/d/documents/scans/x.
        return Value.of(Value.REFERENCE, String.format("projects/%s/databases/%s/documents/%s",
                id.projectId, id.databaseName, ref.path));
    }

    // Scalars only; maps, lists and references are built by the caller.
    public static Value encode(Object input) {
        if (input instanceof Boolean) return Value.of(Value.BOOLEAN, input);
        if (input instanceof Integer || input instanceof Long || input instanceof Short || input instanceof Byte) {
            // Every integer type widens to long, so Short 3 becomes INTEGER 3.
            return Value.of(Value.INTEGER, ((Number) input).longValue());
        }
        // Float widens to double, so 1.5f is stored as DOUBLE 1.5.
        if (input instanceof Float || input instanceof Double) return Value.of(Value.DOUBLE, ((Number) input).doubleValue());
        if (input instanceof String) return Value.of(Value.STRING, input);
        // A Date is stored as its epoch milliseconds.
        if (input instanceof Date) return Value.of(Value.TIMESTAMP, ((Date) input).getTime());
        // Any other type, such as a Character, is rejected here.
        throw new IllegalArgumentException("Unsupported type: " + input.getClass().getName());
    }
}
