package firestore;

// Write-only sentinel values that stand for an operation instead of stored data.
public abstract class FieldValue {
    public abstract String methodName();
}
