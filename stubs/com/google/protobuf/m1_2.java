// Stand-in (stubs/) for protobuf-lite's Parser type.
package com.google.protobuf;

public interface m1_2 {
}
