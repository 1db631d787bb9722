package transport;

/** ActionRunnable kind 16: passes "ready" on to the delegate. */
public final class ListenerTask {
    public final ReadyNotifier delegate;

    public ListenerTask(ReadyNotifier delegate) {
        this.delegate = delegate;
    }
}
