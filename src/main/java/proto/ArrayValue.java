package proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import dispatch.MethodIndex;
import java.util.ArrayList;
import java.util.List;

public final class ArrayValue extends f0_2 {
    private static final ArrayValue DEFAULT_INSTANCE = new ArrayValue();
    public List<Value> values = new ArrayList<>();

    static {
        x(ArrayValue.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    // The caller has made the message mutable (d0_2.m()); the list is copied as the builder's
    // copy shares it with the built message.
    public static void add(ArrayValue array, Value value) {
        array.values = new ArrayList<>(array.values);
        array.values.add(value);
    }

    @Override
    public Object n(int method) {
        switch (MethodIndex.forNumber(method)) {
            case 0: return (byte) 1;
            case 3: return new ArrayValue();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static final class Builder extends d0_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
