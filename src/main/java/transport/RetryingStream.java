package transport;

import rpc.MetadataKey;

import java.util.ArrayList;
import java.util.List;

/** A stream that keeps what it sent, so that each new attempt can be given it again. */
public final class RetryingStream {
    public static final MetadataKey DEFAULT_KEY = new MetadataKey("grpc-previous-rpc-attempts");
    public volatile boolean cancelled;
    public final Listener streamListener;
    public final List<Object> sent = new ArrayList<>();

    public RetryingStream(Listener streamListener) {
        this.streamListener = streamListener;
    }

    /** Gives the attempt every sent message it has not had yet. */
    public void drain(StreamAttempt attempt) {
        synchronized (sent) {
            for (int index = attempt.messages.size(); index < sent.size(); index++) {
                attempt.messages.add(sent.get(index));
            }
        }
    }

    public interface Listener {
        void resume();
    }

    /** Listens to one attempt of the stream. */
    public static final class AttemptListener {
        public final RetryingStream stream;

        public AttemptListener(RetryingStream stream) {
            this.stream = stream;
        }
    }
}
