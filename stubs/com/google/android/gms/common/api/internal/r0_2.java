// Stand-in (stubs/) for one API's connection in the Play services manager: a() runs the calls queued until it connected; b is its client.
package com.google.android.gms.common.api.internal;

import java.util.ArrayDeque;

public class r0_2 {
    public final Client b;
    public final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public r0_2(Client b) {
        this.b = b;
    }

    public void a() {
        for (Runnable call; (call = queued.poll()) != null; ) {
            call.run();
        }
    }

    public interface Client {
        void disconnect(String reason);
    }
}
