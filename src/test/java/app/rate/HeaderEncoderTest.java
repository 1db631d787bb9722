/*
 * Tests an HPACK-style header encoder. Its dynamic table fills an array from the last slot toward
 * 0. It evicts the oldest entries when the size cap is passed, empties itself for an entry too
 * large to fit, and doubles the array when every slot is used. The second test checks prefixed
 * integer output and length-prefixed byte strings against exact bytes.
 */
package app.rate;

import static org.junit.Assert.*;

import app.hpack.HeaderEntry;
import app.io.*;
import org.junit.Test;

public class HeaderEncoderTest {
    static HeaderEntry entry(int size) {
        // The name is empty and the value is size minus 32 bytes. With the 32-byte per-entry
        // overhead HPACK counts, each entry weighs exactly size.
        return new HeaderEntry(new ByteData(new byte[0]), new ByteData(new byte[size - 32]));
    }

    @Test
    public void tableInsertsEvictsClearsAndGrows() {
        var enc = new HeaderEncoder(new ByteSink());
        HeaderEntry a = entry(2000), b = entry(2000), c = entry(200);
        enc.insertIntoTable(a);
        enc.insertIntoTable(b);
        enc.insertIntoTable(c);
        HeaderEntry[] table = (HeaderEntry[]) enc.entries;
        // Adding c pushes the total past the cap, so a is evicted. b shifts up into slot 7, c
        // takes slot 6 and the next free slot is 5.
        assertSame(b, table[7]);
        assertSame(c, table[6]);
        assertEquals(5, enc.nextEntryIndex);
        assertEquals(2, enc.entryCount);
        assertEquals(2200, enc.tableSize);
        // An entry of 5000 cannot fit at all, so the table is emptied and the entry is not stored.
        // The next index resets to 7 and count and size drop to 0.
        enc.insertIntoTable(entry(5000));
        assertNull(table[7]);
        assertEquals(7, enc.nextEntryIndex);
        assertEquals(0, enc.entryCount + enc.tableSize);
        HeaderEntry first = entry(40);
        enc.insertIntoTable(first);
        // Nine 40-byte entries outgrow eight slots, so the array doubles to 16. The oldest entry
        // moves to slot 15 and entries fill down to slot 7, leaving 6 next.
        for (int i = 0; i < 8; i++) enc.insertIntoTable(entry(40));
        table = (HeaderEntry[]) enc.entries;
        assertEquals(16, table.length);
        assertSame(first, table[15]);
        assertEquals(6, enc.nextEntryIndex);
        assertEquals(9, enc.entryCount);
        assertEquals(360, enc.tableSize);
    }

    @Test
    public void writesPrefixedIntsAndByteStrings() {
        var sink = new ByteSink();
        var enc = new HeaderEncoder(sink);
        // 300 does not fit the 5-bit prefix, so 31 is written, then 269 as 7-bit groups with the
        // low group first: 0x8d, then 2.
        enc.writeInt(300, 31, 0);
        enc.writeInt(10, 31, 0x40);
        // 31 equals the prefix maximum, so it takes a continuation byte 0.
        enc.writeInt(31, 31, 0);
        // The string is written as length 2 followed by its raw bytes.
        enc.writeByteString(new ByteData("hi".getBytes()));
        assertArrayEquals(new byte[] {31, (byte) 0x8d, 2, 0x4a, 31, 0, 2, 'h', 'i'}, sink.toByteArray());
    }
}
