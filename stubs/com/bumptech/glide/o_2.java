// Stand-in (stubs/) for Glide's RequestManager: c is the lifecycle it joins as a listener.
package com.bumptech.glide;

public class o_2 {
    public final Lifecycle c;

    public o_2(Lifecycle c) {
        this.c = c;
    }

    public interface Lifecycle {
        void b(o_2 listener);
    }
}
