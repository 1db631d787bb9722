package transport;

import rpc.CallStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A channel over subchannels; it ends once it is shut down and nothing is left. */
public final class ChannelImpl {
    public static final CallStatus SHUTDOWN_STATUS = CallStatus.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public final RetryTimer idleTimer;
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final Set<Subchannel> subchannels = new HashSet<>();
    public boolean inUse;
    public boolean shutdown;
    public boolean terminated;

    public ChannelImpl(RetryTimer idleTimer) {
        this.idleTimer = idleTimer;
    }

    public synchronized void checkTermination() {
        if (!terminated && shutdown && subchannels.isEmpty() && delayedTransport.pending.isEmpty()) {
            terminated = true;
            notifyAll();
        }
    }

    /** Holds the streams that wait for a subchannel. */
    public static final class DelayedTransport {
        final List<Runnable> pending = new ArrayList<>();

        /** Tries every waiting stream again. */
        public synchronized void reprocess() {
            List<Runnable> waiting = new ArrayList<>(pending);
            pending.clear();
            for (Runnable stream : waiting) {
                stream.run();
            }
        }
    }
}
