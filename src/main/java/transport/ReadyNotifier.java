package transport;

import app.dispatch.ActionRunnable;

import rpc.CallListener;

import java.util.concurrent.Executor;

/** Tells the call listener on the call's executor that it is ready (ActionRunnable kind 23). */
public final class ReadyNotifier {
    public final CallListener listener;
    private final Executor executor;

    public ReadyNotifier(CallListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void notifyReady() {
        executor.execute(new ActionRunnable(this, 23));
    }
}
