/*
 * Keeps one static pool of four daemon threads named "firestore-background" over an unbounded
 * queue. Because core threads may time out, a thread that is idle for one second ends.
 */
package app.query;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The shared pool on which user code of a transaction runs. */
public final class BackgroundExecutors {
    public static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "firestore-background");
                thread.setDaemon(true);
                return thread;
            });

    static {
        POOL.allowCoreThreadTimeOut(true);
    }
}
