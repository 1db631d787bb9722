package app.tasks;

import app.queue.SerialExecutor;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Kind 27: runs the invocation on the queue and completes the source with its result or failure. */
public final class QueuedRunnable implements Runnable {
    private final Invocation invocation;
    private final SerialExecutor executor;
    private final TaskCompletionSource source;
    private final int kind;

    public QueuedRunnable(Invocation invocation, SerialExecutor executor, TaskCompletionSource source, int kind) {
        this.invocation = invocation;
        this.executor = executor;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.setResult(invocation.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
