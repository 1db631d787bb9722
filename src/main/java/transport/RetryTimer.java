package transport;

import app.dispatch.ActionRunnable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Runs the action once its time has come, while the gate stays open; each wake-up is ActionRunnable kind 22. */
public final class RetryTimer {
    public ScheduledFuture<?> pendingTask;
    public final Gate gate = new Gate();
    private final ScheduledExecutorService scheduler;
    private final Runnable action;
    private final long runAtNanos;

    public RetryTimer(ScheduledExecutorService scheduler, Runnable action, long delayMillis) {
        this.scheduler = scheduler;
        this.action = action;
        this.runAtNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(delayMillis);
        gate.open = true;
    }

    /** Waits again if the time has not come and nothing is pending; otherwise runs the action once. */
    public synchronized void reschedule() {
        long wait = runAtNanos - System.nanoTime();
        if (wait > 0) {
            if (pendingTask == null) {
                pendingTask = scheduler.schedule(new ActionRunnable(this, 22), wait, TimeUnit.NANOSECONDS);
            }
        } else if (gate.open) {
            gate.open = false;
            action.run();
        }
    }

    public synchronized void cancel() {
        gate.open = false;
        if (pendingTask != null) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
    }

    public static final class Gate {
        volatile boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}
