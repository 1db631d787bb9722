package transport;

/** ActionRunnable kind 20: leaves idle mode on the channel. */
public final class ChannelTask {
    public final ChannelImpl channel;

    public ChannelTask(ChannelImpl channel) {
        this.channel = channel;
    }
}
