/*
 * Extends a base class from the protobuf package, passes the message to it and adds nothing.
 */
package app.proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;

public final class OptionsBuilder extends d0_2 {

    public OptionsBuilder(f0_2 message) {
        super(message);
    }
}
