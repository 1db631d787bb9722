/*
 * A sentinel whose method name reports the field-delete operation.
 */
package firestore;

public class DeleteFieldValue extends FieldValue {
    @Override
    public String methodName() {
        return "FieldValue.delete";
    }
}
