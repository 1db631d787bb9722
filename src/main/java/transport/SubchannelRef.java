package transport;

/** ActionRunnable kind 18: shuts down the subchannel's old transport now. */
public final class SubchannelRef {
    public final Subchannel subchannel;

    public SubchannelRef(Subchannel subchannel) {
        this.subchannel = subchannel;
    }
}
