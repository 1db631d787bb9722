// Stand-in (stubs/) for a protobuf-lite generated builder with nothing of its own.
package com.google.protobuf;

public final class d_2 extends d0_2 {
    public d_2(f0_2 defaultInstance) {
        super(defaultInstance);
    }
}
