// Stand-in (stubs/) for the Play services API client state machine: j() takes its pending step, under the lock m.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class s1_2 {
    public final Lock m = new ReentrantLock();
    public Runnable pending;

    public void j() {
        Runnable step = pending;
        pending = null;
        if (step != null) {
            step.run();
        }
    }
}
