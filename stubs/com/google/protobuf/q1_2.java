// Stand-in (stubs/) for protobuf-lite's raw message info: the default instance, the layout string and the field objects.
package com.google.protobuf;

public final class q1_2 {
    public final f0_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public q1_2(f0_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
