package channel;

import buffer.DataBuffer;
import buffer.DataSink;

import java.net.Socket;

/** Buffers frames for the socket's sink; ActionRunnable kind 27 flushes it and closes the sink and socket. */
public final class AsyncWriter {
    public final SocketTransport errorHandler;
    public final DataBuffer buffer = new DataBuffer();
    public DataSink sink;
    public Socket socket;

    public AsyncWriter(SocketTransport errorHandler) {
        this.errorHandler = errorHandler;
    }
}
