/*
 * A sentinel whose method name reports the server-timestamp operation.
 */
package firestore;

public class TimestampFieldValue extends FieldValue {
    @Override
    public String methodName() {
        return "FieldValue.serverTimestamp";
    }
}
