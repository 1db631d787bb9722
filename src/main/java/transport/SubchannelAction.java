/*
 * Wraps a subchannel shutdown with a fixed status as a Runnable, so an executor can run it later.
 * Runs after the first do nothing, because Subchannel.shutdown returns early once a status is set.
 */
package transport;

import rpc.CallStatus;

/** Kind 0: shuts the subchannel down with the status. */
public final class SubchannelAction implements Runnable {
    private final Subchannel subchannel;
    private final CallStatus status;

    public SubchannelAction(Subchannel subchannel, CallStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
    }

    @Override
    public void run() {
        subchannel.shutdown(status);
    }
}
