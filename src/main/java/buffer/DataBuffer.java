package buffer;

import java.util.Arrays;

/** Bytes waiting to be written; size is how many are buffered. */
public final class DataBuffer {
    private byte[] data = new byte[256];
    public long size;

    public void write(byte[] source, int offset, int count) {
        if (size + count > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, (int) size + count));
        }
        System.arraycopy(source, offset, data, (int) size, count);
        size += count;
    }
}
