package transport;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** A named value that backs off (ActionRunnable kind 28 doubles it). */
public final class BackoffCounter {
    public static final Logger LOGGER = Logger.getLogger(BackoffCounter.class.getName());
    public final String name;
    public final AtomicLong value;

    public BackoffCounter(String name, long initial) {
        this.name = name;
        this.value = new AtomicLong(initial);
    }
}
