package app.client;

import app.queue.TaskQueue;

import com.google.android.gms.ads.internal.e_2;

/** Builds the Firestore client on first need: a client with its task queue. */
public final class ClientHolder {
    public Object client;

    public synchronized void ensureReady() {
        if (client == null) {
            e_2 created = new e_2();
            created.d = new TaskQueue();
            client = created;
        }
    }
}
