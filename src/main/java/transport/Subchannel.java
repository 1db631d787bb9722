/*
 * Shuts a subchannel down only once. The first status wins, a pending delayed shutdown is
 * cancelled, and the old and active transports are each shut down with that status, old first,
 * before both references are cleared.
 */
package transport;

import rpc.CallStatus;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

/** A subchannel: its active transport, and an old transport kept until its delayed shutdown. */
public final class Subchannel implements ManagedTransport {
    public ManagedTransport activeTransport;
    public ManagedTransport shutdownTransport;
    public ScheduledFuture<?> shutdownTask;
    public final Executor executor;
    public CallStatus shutdownStatus;

    public Subchannel(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void shutdown(CallStatus status) {
        // A later call, even with a different status, does nothing.
        if (shutdownStatus != null) {
            return;
        }
        shutdownStatus = status;
        if (shutdownTask != null) {
            // cancel(false) lets a delayed shutdown that has already started run to its end.
            shutdownTask.cancel(false);
            shutdownTask = null;
        }
        // Null entries are skipped, so a subchannel with no transports only records the status.
        for (ManagedTransport transport : new ManagedTransport[] {shutdownTransport, activeTransport}) {
            if (transport != null) {
                transport.shutdown(status);
            }
        }
        shutdownTransport = null;
        activeTransport = null;
    }
}
