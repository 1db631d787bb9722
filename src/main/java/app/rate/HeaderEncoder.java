/*
 * The constructor chosen decides the use. The Context constructor stores a RateDialogText holding
 * the rate dialog strings in entries and the application context in target. The ByteSink
 * constructor makes entries an eight-slot HeaderEntry array and target the sink. The table and
 * write methods cast entries and target accordingly, so they work only on the sink form. The table
 * fills from the array end downwards, with the oldest entry last, and tableSize keeps the summed
 * entry sizes within 4096.
 */
package app.rate;

import android.content.Context;

import app.hpack.HeaderEntry;
import app.io.ByteData;
import app.io.ByteSink;

import com.cyletia.android.scanner.R;

import java.util.Arrays;

/**
 * Holds either the rate dialog settings or a dynamic header table that writes to a byte sink.
 */
public final class HeaderEncoder {
    public static HeaderEncoder instance;
    public Object entries;
    public int entryCount;
    /**
     * Slot the next insert goes into; live entries occupy nextEntryIndex + 1 through the last
     * index.
     */
    public int nextEntryIndex;
    public int tableSize;
    public final Object target;

    public HeaderEncoder(Context context) {
        RateDialogText dialogText = new RateDialogText();
        dialogText.titleResId = R.string.rate_dialog_title;
        dialogText.messageResId = R.string.rate_dialog_message;
        dialogText.positiveResId = R.string.rate_dialog_ok;
        dialogText.negativeResId = R.string.rate_dialog_cancel;
        entries = dialogText;
        entryCount = 10;
        nextEntryIndex = 10;
        tableSize = 1;
        target = context.getApplicationContext();
    }

    /**
     * Adds an entry to the table, evicting the oldest entries while the table exceeds 4096 bytes.
     */
    public void insertIntoTable(HeaderEntry entry) {
        int size = entry.size;
        // An entry larger than the whole limit empties the table and is itself not stored.
        if (size > 4096) {
            Arrays.fill((HeaderEntry[]) this.entries, null);
            this.nextEntryIndex = ((HeaderEntry[]) this.entries).length - 1;
            entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // For example, tableSize 4000 plus a 200-byte entry gives 104 bytes that must be freed by
        // evicting the oldest entries from the array end.
        int bytesToRecover = this.tableSize + size - 4096;
        if (bytesToRecover > 0) {
            int index = ((HeaderEntry[]) this.entries).length - 1;
            int evicted = 0;
            int nextIndex;
            while (true) {
                nextIndex = this.nextEntryIndex;
                if (index < nextIndex || bytesToRecover <= 0) {
                    break;
                }
                int evictedSize = ((HeaderEntry[]) this.entries)[index].size;
                bytesToRecover -= evictedSize;
                this.tableSize -= evictedSize;
                entryCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = (HeaderEntry[]) this.entries;
            nextIndex++;
            // Shifts the surviving entries up by the evicted count, so they stay packed against
            // the array end.
            System.arraycopy(table, nextIndex, table, nextIndex + evicted, entryCount);
            this.nextEntryIndex += evicted;
        }
        int newCount = entryCount + 1;
        HeaderEntry[] table = (HeaderEntry[]) this.entries;
        // When the array is full it doubles, and the old entries are copied into the upper half.
        // Eight full slots become sixteen with entries in 8 to 15, and the next insert goes to 7.
        if (newCount > table.length) {
            HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.nextEntryIndex = ((HeaderEntry[]) this.entries).length - 1;
            this.entries = grown;
        }
        int index = this.nextEntryIndex--;
        ((HeaderEntry[]) this.entries)[index] = entry;
        entryCount++;
        this.tableSize += size;
    }

    public void writeByteString(ByteData data) {
        // The length uses a 7-bit prefix with no flag bits and precedes the raw bytes.
        writeInt(data.size(), 127, 0);
        ((ByteSink) target).write(data);
    }

    /**
     * Writes a value with a prefix mask; larger values continue in 7-bit groups.
     */
    public void writeInt(int value, int prefixMask, int bits) {
        ByteSink sink = (ByteSink) this.target;
        // writeInt(300, 31, 0) writes 31, leaving 269. Next it writes 0x80 | 13 = 0x8d and shifts
        // 269 down to 2, then writes 2. A value below the mask, such as 10, is a single byte.
        if (value < prefixMask) {
            sink.writeByte(value | bits);
            return;
        }
        sink.writeByte(bits | prefixMask);
        int rest;
        for (rest = value - prefixMask; rest >= 128; rest >>>= 7) {
            sink.writeByte(0x80 | rest & 0x7f);
        }
        sink.writeByte(rest);
    }

    public HeaderEncoder(ByteSink sink) {
        entries = new HeaderEntry[8];
        nextEntryIndex = 7;
        this.target = sink;
    }
}
