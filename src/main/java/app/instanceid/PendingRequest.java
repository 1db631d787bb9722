package app.instanceid;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A request that a finished Task resolves through its completion. */
public final class PendingRequest {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
