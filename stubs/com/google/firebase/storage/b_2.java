// Stand-in (stubs/) for the Storage task runnables; kind 0, the only one used, deletes the object at b from the bucket.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileNotFoundException;

import retry.RetrySender;

public final class b_2 implements Runnable {
    public final int a;
    public g_2 b;
    public TaskCompletionSource c;
    public RetrySender d;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public void run() {
        if (StorageBucket.objects.remove(b.path) != null) {
            c.setResult(null);
        } else {
            c.setException(new FileNotFoundException("Object does not exist at location: " + b.path));
        }
    }
}
