package app.store;

import firestore.FieldValue;
import firestore.TimestampFieldValue;

/** Write-time placeholders: TIMESTAMP becomes the server's time when the write is committed. */
public final class SentinelValues {
    public static final FieldValue TIMESTAMP = new TimestampFieldValue();
}
