/*
 * Holds a message whose content is an insertion-ordered map from string keys to Value messages,
 * with one shared default instance returned by empty() and by the dispatch method. The Builder
 * starts from that default and adds entries one at a time. putField swaps in a fresh copy of the
 * map before inserting, so an older map object is never changed.
 */
package proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;
import dispatch.MethodIndex;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapValue extends f0_2 {
    private static final MapValue DEFAULT_INSTANCE = new MapValue();
    public Map<String, Value> fields = new LinkedHashMap<>();

    static {
        x(MapValue.class, DEFAULT_INSTANCE);
    }

    public static MapValue empty() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Object n(int method) {
        // The number goes through MethodIndex.forNumber first; 0 gives byte 1, 3 a new empty
        // message, 4 a new Builder, 5 the shared default, and anything else null.
        switch (MethodIndex.forNumber(method)) {
            case 0: return (byte) 1;
            case 3: return new MapValue();
            case 4: return new Builder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static final class Builder extends d0_2 {
        Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder putField(String key, Value value) {
            m();
            MapValue map = (MapValue) b;
            // A duplicate key replaces the old value in the copy and keeps that key's first
            // position.
            map.fields = new LinkedHashMap<>(map.fields);
            map.fields.put(key, value);
            return this;
        }
    }
}
