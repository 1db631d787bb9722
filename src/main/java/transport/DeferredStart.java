package transport;

/** ActionRunnable kind 17: starts the runner later. */
public final class DeferredStart {
    public final Thread runner;

    public DeferredStart(Thread runner) {
        this.runner = runner;
    }
}
