/*
 * Represents a tagged union. kind records which case is set, using the constants below, and value
 * holds the payload, which readers must cast according to kind. Instances come from of(), from the
 * Builder, whose setters all go through set(), or are reset in place by setNull. The dispatch
 * method n gives the same four answers as MapValue's.
 */
package proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import dispatch.MethodIndex;

// The Firestore Value message: kind is the number of the field that is set, value its content.
public final class Value extends f0_2 {
    /**
     * The numbers 4, 7, 8 and 12 to 16 have no constant here, and of() accepts any int, so kind
     * can hold values outside this list.
     */
    public static final int BOOLEAN = 1, INTEGER = 2, DOUBLE = 3, REFERENCE = 5, MAP = 6, ARRAY = 9,
            TIMESTAMP = 10, NULL = 11, STRING = 17;
    private static final Value DEFAULT_INSTANCE = new Value();
    /**
     * Starts at 0, which matches none of the constants, so a fresh or default message has no case
     * set.
     */
    public int kind;
    public Object value;

    static {
        x(Value.class, DEFAULT_INSTANCE);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Value of(int kind, Object value) {
        Value v = new Value();
        v.kind = kind;
        v.value = value;
        return v;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Changes the given message in place instead of building a new one; a null v throws
     * NullPointerException.
     */
    public static void setNull(Value v) {
        v.kind = NULL;
        v.value = null;
    }

    public boolean isMap() {
        return kind == MAP;
    }

    @Override
    public Object n(int method) {
        switch (MethodIndex.forNumber(method)) {
            case 0: return (byte) 1;
            case 3: return new Value();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static final class Builder extends d0_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Every public setter funnels through here, so kind and value change as a pair.
         */
        private Builder set(int kind, Object value) {
            m();
            ((Value) b).kind = kind;
            ((Value) b).value = value;
            return this;
        }

        public Builder setMap(MapValue map) {
            return set(MAP, map);
        }

        public Builder setMapBuilder(MapValue.Builder map) {
            // Stores whatever the nested builder's k() returns at this moment, not the builder
            // itself, under kind MAP.
            return set(MAP, map.k());
        }

        public Builder setArrayBuilder(ArrayValue.Builder array) {
            return set(ARRAY, array.k());
        }
    }
}
