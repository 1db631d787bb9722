package app.proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;

public final class OptionsParser extends d0_2 {

    public OptionsParser(f0_2 subscriber) {
        super(subscriber);
    }
}
