// Stand-in (stubs/) for a protobuf-lite marker interface.
package com.google.protobuf;

public interface l0_2 {
}
