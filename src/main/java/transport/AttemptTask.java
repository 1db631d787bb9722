package transport;

/** ActionRunnable kind 25: drains the owner's stream into this attempt. */
public final class AttemptTask {
    public final RetryingStream.AttemptListener owner;
    public final StreamAttempt attempt;

    public AttemptTask(RetryingStream.AttemptListener owner, StreamAttempt attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }
}
