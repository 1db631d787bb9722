package app.client;

import app.queue.TaskQueue;

import com.google.android.gms.ads.internal.ComponentRuntime;

/** Builds the Firestore client on first need: a client with its task queue. */
public final class ClientHolder {
    public Object client;

    public synchronized void ensureReady() {
        if (client == null) {
            ComponentRuntime created = new ComponentRuntime();
            created.asyncQueue = new TaskQueue();
            client = created;
        }
    }
}
