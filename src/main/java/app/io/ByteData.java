package app.io;

/** An immutable string of bytes. */
public final class ByteData {
    final byte[] data;

    public ByteData(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
