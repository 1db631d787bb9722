/*
 * Wraps a one-of field whose only known alternative is a structured pipeline, kept as a stored
 * object plus a case number. setPipelineType writes both together, and getStructuredPipeline
 * trusts the object only when the case is 1, otherwise returning the PipelineType default
 * instance. The dispatch method n follows the same index scheme as the other messages here, with
 * index 4 yielding a PipelineWrapperBuilder that newBuilder casts back.
 */
package app.firestore.remote;

import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.q1_2;

public final class PipelineWrapper extends f0_2 {
    private Object pipelineType_;
    /**
     * Case 0 means no alternative is set, so pipelineType_ is not read.
     */
    private int pipelineTypeCase_ = 0;
    private static volatile m1_2 PARSER;
    public static final int STRUCTURED_PIPELINE_FIELD_NUMBER = 1;
    private static final PipelineWrapper DEFAULT_INSTANCE;

    @Override
    public final Object n(int methodToInvoke) {
        switch (dispatch.MethodIndex.forNumber(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved by reflection
                Object[] os = new Object[]{"pipelineType_", "pipelineTypeCase_", PipelineType.class};
                return new q1_2(DEFAULT_INSTANCE, "", os);
            case 3:
                return new PipelineWrapper();
            case 4:
                return new PipelineWrapperBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                m1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (PipelineWrapper.class) {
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
        PipelineWrapper defaultInstance = new PipelineWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        x(PipelineWrapper.class, defaultInstance);
    }

    public static PipelineWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PipelineWrapperBuilder newBuilder() {
        return (PipelineWrapperBuilder) DEFAULT_INSTANCE.m();
    }

    // 1: structured pipeline set, 2: nothing set, 0: unknown case
    public final int getPipelineTypeCase() {
        // Maps stored cases to public codes: stored 0 gives 2, stored 1 gives 1, and any other
        // value, such as 5, gives 0.
        switch (pipelineTypeCase_) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    public final PipelineType getStructuredPipeline() {
        if (pipelineTypeCase_ == 1) {
            return (PipelineType) pipelineType_;
        } else {
            return PipelineType.getDefaultInstance();
        }
    }

    public static void setPipelineType(PipelineWrapper pipelineWrapper, PipelineType pipelineType) {
        // getClass() throws NullPointerException on a null wrapper before any field is written.
        pipelineWrapper.getClass();
        pipelineWrapper.pipelineType_ = pipelineType;
        // Setting the case to 1 is what makes getStructuredPipeline return the stored object
        // instead of the default.
        pipelineWrapper.pipelineTypeCase_ = 1;
    }
}
