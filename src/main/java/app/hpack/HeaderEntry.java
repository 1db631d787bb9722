package app.hpack;

import app.io.ByteData;

/** A dynamic-table entry; size is its table cost: name, value and 32 bytes of overhead. */
public final class HeaderEntry {
    public final ByteData name;
    public final ByteData value;
    public final int size;

    public HeaderEntry(ByteData name, ByteData value) {
        this.name = name;
        this.value = value;
        this.size = 32 + name.size() + value.size();
    }
}
