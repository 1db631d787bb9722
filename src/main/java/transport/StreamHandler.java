package transport;

/** Writes a stream's frames; flush sends what is buffered. */
public interface StreamHandler {
    void flush();
}
