package realtime;

import android.content.SharedPreferences;

import java.util.Date;

/** The realtime backoff state, kept in preferences. */
public final class RealtimeMetadata {
    private final SharedPreferences prefs;

    public RealtimeMetadata(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public BackoffState getBackoffState() {
        return new BackoffState(prefs.getInt("num_failed_realtime_streams", 0),
                new Date(prefs.getLong("realtime_backoff_end_time_in_millis", -1L)));
    }

    /** One more failed stream: the next try waits 2^n minutes (at most 2^8) from now. */
    public void recordFailure(long now) {
        int failed = getBackoffState().failedStreams + 1;
        prefs.edit().putInt("num_failed_realtime_streams", failed)
                .putLong("realtime_backoff_end_time_in_millis", now + (60000L << Math.min(failed, 8))).apply();
    }
}
