// Stand-in (stubs/) for protobuf-lite's list of ints.
package com.google.protobuf;

import java.util.List;

public interface k0 extends List<Integer> {
}
