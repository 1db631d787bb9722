// Stand-in (stubs/) for protobuf-lite's parser that is based on a message type's default instance.
package com.google.protobuf;

public final class e0_2 implements m1_2 {
    public final f0_2 defaultInstance;

    public e0_2(f0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
