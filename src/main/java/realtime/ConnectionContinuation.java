/*
 * Runs after a batch of tasks completes and turns the installation id and token results into a
 * task holding an open realtime connection. The batch's own result is ignored and only the two
 * captured tasks are checked. The id is checked first, so when both fail, the error names the
 * missing id.
 */
package realtime;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/** Kind 0: once the id and token tasks are done, opens the realtime connection with them. */
public final class ConnectionContinuation implements Continuation<List<Task<?>>, Task<HttpURLConnection>> {
    private final RealtimeClient client;
    private final Task<String> idTask;
    private final Task<String> tokenTask;

    public ConnectionContinuation(RealtimeClient client, Task<String> idTask, Task<String> tokenTask, int kind) {
        this.client = client;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
    }

    @Override
    public Task<HttpURLConnection> then(Task<List<Task<?>>> done) {
        // An unfinished task also counts as unsuccessful. The cause is wrapped in an IOException,
        // so callers see a single exception type.
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IOException("No installation id", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IOException("No installation token", tokenTask.getException()));
        }
        // An IOException from openConnection becomes a failed task instead of escaping then, so
        // the continuation chain treats it as an ordinary failure.
        try {
            return Tasks.forResult(client.openConnection(idTask.getResult(), tokenTask.getResult()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
