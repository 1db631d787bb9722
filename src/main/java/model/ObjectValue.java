package model;

import proto.Value;

// A document's data: a map Value.
public final class ObjectValue {
    public final Value value;

    public ObjectValue(Value value) {
        this.value = value;
    }
}
