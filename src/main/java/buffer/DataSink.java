package buffer;

import java.io.Closeable;
import java.io.IOException;

/** Where buffered bytes go: write moves byteCount bytes out of source. */
public interface DataSink extends Closeable {
    void write(long byteCount, DataBuffer source) throws IOException;
}
