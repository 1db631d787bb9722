package app.firestore.remote;

import com.google.protobuf.d_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.q1_2;

public final class Value extends f0_2 {
    private static final Value DEFAULT_INSTANCE = new Value();
    private static final m1_2 PARSER = new e0_2(DEFAULT_INSTANCE);

    static {
        x(Value.class, DEFAULT_INSTANCE);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke) {
        switch (dispatch.MethodIndex.forNumber(methodToInvoke)) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: return new q1_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new Value();
            case 4: return new d_2(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return PARSER;
            default:
                checks.Failures.unreachable();
                return null;
        }
    }
}
