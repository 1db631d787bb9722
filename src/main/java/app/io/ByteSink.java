package app.io;

import java.io.ByteArrayOutputStream;

/** A growing in-memory sink of bytes. */
public final class ByteSink extends ByteArrayOutputStream {
    public void writeByte(int b) {
        write(b);
    }

    public void write(ByteData bytes) {
        write(bytes.data, 0, bytes.data.length);
    }
}
