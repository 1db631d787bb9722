package channel;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A socket transport that starts its queued streams up to maxConcurrentStreams; an I/O error fails it. */
public class SocketTransport {
    public final Executor executor;
    public final Runnable startTask;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> pendingStreams = new ArrayDeque<>();
    public int maxConcurrentStreams;
    public int activeStreams;
    public IOException failure;

    public SocketTransport(Executor executor, Runnable startTask, int maxConcurrentStreams) {
        this.executor = executor;
        this.startTask = startTask;
        this.maxConcurrentStreams = maxConcurrentStreams;
    }

    /** Called with lock held; returns whether any stream was started. */
    public boolean startPendingStreams() {
        boolean started = false;
        while (failure == null && activeStreams < maxConcurrentStreams && !pendingStreams.isEmpty()) {
            activeStreams++;
            pendingStreams.poll().run();
            started = true;
        }
        return started;
    }

    /** The first failure is kept, and streams not yet started are dropped. */
    public void onException(IOException e) {
        synchronized (lock) {
            if (failure == null) {
                failure = e;
            }
            pendingStreams.clear();
        }
    }
}
