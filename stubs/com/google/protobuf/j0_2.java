// Stand-in (stubs/) for protobuf-lite's enum with a wire number; d() is the number.
package com.google.protobuf;

public interface j0_2 {
    int d();
}
