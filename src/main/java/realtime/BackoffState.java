package realtime;

import java.util.Date;

/** How many realtime streams failed in a row, and when the backoff after them ends. */
public final class BackoffState {
    public final int failedStreams;
    public final Date backoffEndTime;

    public BackoffState(int failedStreams, Date backoffEndTime) {
        this.failedStreams = failedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}
