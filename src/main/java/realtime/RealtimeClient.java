/*
 * Manages one realtime stream shared by a set of line listeners. canConnect allows a start only
 * when someone listens and no stream runs. openConnection sends the installation token and id as
 * headers. listen pushes every received line to the listeners in registration order.
 * retryConnection clears the running flag and schedules the next start for when the stored backoff
 * ends.
 */
package realtime;

import app.dispatch.ActionRunnable;

import installations.InstallationsClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Keeps one realtime update stream open while anyone listens; ActionRunnable kind 4 begins a connection. */
public class RealtimeClient {
    /**
     * LinkedHashSet keeps registration order for delivery and ignores a consumer added twice.
     */
    public final Set<Consumer<String>> listeners = new LinkedHashSet<>();
    /**
     * Cleared by retryConnection and by TaskCallback when a stream ends; read under this object's
     * lock in canConnect.
     */
    public boolean connectionRunning;
    public final RealtimeMetadata metadata;
    public final Clock clock;
    public final InstallationsClient installations;
    public final ScheduledExecutorService executor;
    private final URL endpoint;

    public RealtimeClient(RealtimeMetadata metadata, Clock clock, InstallationsClient installations,
            ScheduledExecutorService executor, URL endpoint) {
        this.metadata = metadata;
        this.clock = clock;
        this.installations = installations;
        this.executor = executor;
        this.endpoint = endpoint;
    }

    public synchronized boolean canConnect() {
        return !listeners.isEmpty() && !connectionRunning;
    }

    /** Begins again once the backoff window has ended. */
    public synchronized void retryConnection() {
        connectionRunning = false;
        // Example: the backoff ends at 1,000,000 ms and the clock reads 940,000, so the wait is
        // 60,000 ms. An end time in the past, including the stored default of -1, gives a negative
        // wait, which is clamped to 0 so the start runs at once.
        long wait = metadata.getBackoffState().backoffEndTime.getTime() - clock.millis();
        executor.schedule(new ActionRunnable(this, 4), Math.max(0L, wait), TimeUnit.MILLISECONDS);
    }

    HttpURLConnection openConnection(String installationId, String token) throws IOException {
        // The cast requires an http or https endpoint. No request is sent before connect().
        HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Installation-Id", installationId);
        // Throws IOException when the server can't be reached; ConnectionContinuation turns that
        // into a failed task.
        connection.connect();
        return connection;
    }

    /** Hands each line of the stream to the listeners until the server ends it. */
    void listen(HttpURLConnection connection) throws IOException {
        // Decodes UTF-8. readLine splits on \n, \r or \r\n and drops the terminator, and it
        // returns null when the server closes the stream.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            // A listener that throws stops delivery, and the exception leaves listen.
            for (Consumer<String> listener : listeners) {
                listener.accept(line);
            }
        }
    }
}
