/*
 * Pairs a field path with the server-timestamp transform to apply at that path.
 */
package mutation;

import model.FieldPath;

public final class FieldTransform {
    public final FieldPath fieldPath;
    public final ServerTimestamp operation;

    public FieldTransform(FieldPath fieldPath, ServerTimestamp operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
