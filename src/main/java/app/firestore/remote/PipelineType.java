/*
 * A protobuf message type with no fields. The static block registers its single default instance
 * with the base class. n answers the base class's requests by index with a new instance, a
 * builder, the default instance or the shared parser.
 */
package app.firestore.remote;

import com.google.protobuf.d_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.q1_2;

public final class PipelineType extends f0_2 {
    private static final PipelineType DEFAULT_INSTANCE = new PipelineType();
    private static final m1_2 PARSER = new e0_2(DEFAULT_INSTANCE);

    static {
        x(PipelineType.class, DEFAULT_INSTANCE);
    }

    public static PipelineType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke) {
        switch (dispatch.MethodIndex.forNumber(methodToInvoke)) {
            case 0: return (byte) 1;
            case 1: return null;
            // The empty string and empty object array mean the message declares no fields.
            case 2: return new q1_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new PipelineType();
            case 4: return new d_2(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return PARSER;
            default:
                // Any index not handled above goes to the unreachable check.
                checks.Failures.unreachable();
                return null;
        }
    }
}
