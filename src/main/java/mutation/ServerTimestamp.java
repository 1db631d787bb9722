package mutation;

// The transform that sets a field to the server's commit time.
public final class ServerTimestamp {
    public static final ServerTimestamp INSTANCE = new ServerTimestamp();

    private ServerTimestamp() {
    }
}
