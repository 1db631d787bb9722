// Stand-in (stubs/) for protobuf-lite's array-backed list of ints; d is the shared empty list.
package com.google.protobuf;

import java.util.AbstractList;

public final class i0 extends AbstractList<Integer> implements k0 {
    public static final i0 d = new i0(new int[0]);
    private final int[] values;

    public i0(int[] values) {
        this.values = values;
    }

    @Override
    public Integer get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
