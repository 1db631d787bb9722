// Stand-in (stubs/) for an AppLovin shrunk class built from a long value.
package com.applovin.impl;

public class u3_2 {
    public final Long value;

    public u3_2(Long value) {
        this.value = value;
    }

    public static u3_2 b(Long value) {
        return new u3_2(value);
    }
}
