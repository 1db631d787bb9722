package transport;

import java.util.ArrayList;
import java.util.List;

/** One attempt of a retrying stream, with the messages sent on it so far. */
public final class StreamAttempt {
    public final List<Object> messages = new ArrayList<>();
}
