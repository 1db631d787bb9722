// Stand-in (stubs/) for protobuf-lite's wire field types.
package com.google.protobuf;

public enum u2_2 {
    STRING, MESSAGE
}
