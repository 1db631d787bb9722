/*
 * Ends one stream session. A failed connection task, or one with no result, counts as a failure;
 * otherwise the client reads the stream until it closes. Afterwards the client is marked not
 * running, a failure is recorded at the clock's time if any step failed, and the next connection
 * is scheduled.
 */
package realtime;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/** Kind 3: reads the opened stream to its end, then frees the client to connect again (after a backoff if it failed). */
public final class TaskCallback implements Continuation<List<Task<?>>, Void> {
    private final RealtimeClient client;
    private final Task<HttpURLConnection> connectionTask;

    public TaskCallback(int kind, RealtimeClient client, Task<HttpURLConnection> connectionTask) {
        this.client = client;
        this.connectionTask = connectionTask;
    }

    @Override
    public Void then(Task<List<Task<?>>> done) {
        // A successful task whose result is null is also counted as a failure.
        HttpURLConnection connection = connectionTask.isSuccessful() ? connectionTask.getResult() : null;
        boolean failed = connection == null;
        if (connection != null) {
            try {
                client.listen(connection);
            } catch (IOException e) {
                failed = true;
            }
            // Reached after a normal end or an IOException alike; any other exception from listen
            // skips it.
            connection.disconnect();
        }
        // Takes the same lock as canConnect, so a check there sees the cleared flag.
        synchronized (client) {
            client.connectionRunning = false;
        }
        // This must come before retryConnection, which reads the backoff end time written here.
        if (failed) {
            client.metadata.recordFailure(client.clock.millis());
        }
        client.retryConnection();
        return null;
    }
}
