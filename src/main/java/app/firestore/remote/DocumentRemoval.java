/*
 * Holds a message with a document string, a read time and a list of removed target ids, exposed
 * only through getters. One dispatch method, n, answers requests by index: an initialization flag,
 * a field-name table for reflective setup, a fresh instance, a builder, the shared default
 * instance, or a parser created on first use. The static block builds the default instance and
 * registers it with the class before any caller can reach it.
 */
package app.firestore.remote;

import com.google.protobuf.b2_2;
import com.google.protobuf.d_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.i0;
import com.google.protobuf.k0;
import com.google.protobuf.m1_2;
import com.google.protobuf.q1_2;

public final class DocumentRemoval extends f0_2 {
    private b2_2 readTime_;
    private k0 removedTargetIds_ = i0.d;
    private int bitField0_;
    private String document_ = "";
    private static volatile m1_2 PARSER;
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private static final DocumentRemoval DEFAULT_INSTANCE;
    private int removedTargetIdsMemoizedSerializedSize = -1;

    @Override
    public final Object n(int methodToInvoke) {
        switch (dispatch.MethodIndex.forNumber(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved by reflection
                Object[] os = new Object[]{"bitField0_", "document_", "readTime_", "removedTargetIds_"};
                return new q1_2(DEFAULT_INSTANCE, "", os);
            case 3:
                return new DocumentRemoval();
            case 4:
                return new d_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read inside the lock stops two threads from each building a parser.
                m1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentRemoval.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new e0_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                checks.Failures.unreachable();
                return null;
        }
    }

    static {
        DocumentRemoval defaultInstance = new DocumentRemoval();
        DEFAULT_INSTANCE = defaultInstance;
        x(DocumentRemoval.class, defaultInstance);
    }

    public static DocumentRemoval getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getDocument() {
        return document_;
    }

    public final b2_2 getReadTime() {
        b2_2 readTime = readTime_;
        // An unset read time is replaced by b2_2.B(), so the null field state is not handed to
        // callers.
        if (readTime == null) {
            readTime = b2_2.B();
        }
        return readTime;
    }

    public final k0 getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }
}
