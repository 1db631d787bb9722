package transport;

/** ActionRunnable kind 21: shuts the wrapped subchannel down on its executor. */
public final class SubchannelWrapper {
    public final Subchannel subchannel;

    public SubchannelWrapper(Subchannel subchannel) {
        this.subchannel = subchannel;
    }
}
