// Stand-in (stubs/) for the google.protobuf.Timestamp message; B() is its default instance.
package com.google.protobuf;

import dispatch.MethodIndex;

/**
 * Unlike the real Timestamp, which has seconds and nanos fields, this stub has no fields and its
 * message info lists none.
 */
public final class b2_2 extends f0_2 {
    private static final b2_2 DEFAULT_INSTANCE = new b2_2();
    private static final m1_2 PARSER = new e0_2(DEFAULT_INSTANCE);

    static {
        x(b2_2.class, DEFAULT_INSTANCE);
    }

    public static b2_2 B() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int methodToInvoke) {
        switch (MethodIndex.forNumber(methodToInvoke)) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: return new q1_2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3: return new b2_2();
            case 4: return new d_2(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: return PARSER;
            default: throw new UnsupportedOperationException();
        }
    }
}
