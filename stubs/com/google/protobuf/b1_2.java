// Stand-in (stubs/) for protobuf-lite's default map entry: the key and value wire types and the default value.
package com.google.protobuf;

public final class b1_2 {
    public final u2_2 keyType;
    public final u2_2 valueType;
    public final Object defaultValue;

    public b1_2(u2_2 keyType, u2_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
