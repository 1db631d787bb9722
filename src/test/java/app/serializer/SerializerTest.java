/*
 * Tests serialization helpers by recording each encoder call as a token in out, and by feeding
 * decoders from a fixed token list that ends with -1. The tests cover writing and reading a map, a
 * generated descriptor's children and hash, the preset bits of an element mask, and missing-field
 * reports.
 */
package app.serializer;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.Decoder;
import app.descriptors.*;
import app.encoding.Encoder;
import app.serialization.*;
import java.util.*;
import org.junit.Test;

public class SerializerTest {
    final List<Object> out = new ArrayList<>();
    final Encoder encoder = new Encoder() {
        public void writeInt(int v) { out.add(v); }
        public void writeLong(long v) { out.add(v); }
        public void writeString(String v) { out.add(v); }
        public Encoder beginStructure(Descriptor d) { out.add("{"); return this; }
        // The index goes in before the value, which gives the map output its 0, 1, 2, 3 indexes
        // between keys and values.
        public void writeElement(Descriptor d, int index, Serializer s, Object v) { out.add(index); s.serialize(this, v); }
        public void endStructure(Descriptor d) { out.add("}"); }
    };

    /**
     * Each decode call polls the next token and casts it. A token of the wrong type throws
     * ClassCastException, and an empty queue unboxes null and throws NullPointerException.
     */
    static Object read(Serializer s, Object... tokens) {
        Deque<Object> in = new ArrayDeque<>(Arrays.asList(tokens));
        return s.deserialize(new Decoder() {
            public int decodeElementIndex(Descriptor d) { return (Integer) in.poll(); }
            public int decodeInt() { return (Integer) in.poll(); }
            public long decodeLong() { return (Long) in.poll(); }
            public String readString() { return (String) in.poll(); }
        });
    }

    static GeneratedDescriptor descriptor(String... names) {
        // Only childSerializers matters here, giving Int then Long; the stub's other methods do
        // nothing.
        return new GeneratedDescriptor("T", new CompositeSerializer() {
            public Serializer[] childSerializers() { return new Serializer[] {IntSerializer.INSTANCE, LongSerializer.INSTANCE}; }
            public Descriptor getDescriptor() { return null; }
            public void serialize(Encoder encoder, Object value) { }
            public Object deserialize(Decoder decoder) { return null; }
        }, names);
    }

    @Test // keys at 2n, values at 2n+1; a repeated key keeps its first place; a misplaced value index fails
    public void mapWritesAndReads() {
        Map<String, Long> map = new LinkedHashMap<>();
        map.put("a", 1L);
        map.put("b", 2L);
        var longs = new MapSerializer(LongSerializer.INSTANCE);
        longs.serialize(encoder, map);
        // IntSerializer given the Double 3.9 writes 3, which is the last token expected below.
        IntSerializer.INSTANCE.serialize(encoder, 3.9);
        assertEquals(Arrays.asList("{", 0, "a", 1, 1L, 2, "b", 3, 2L, "}", 3), out);
        assertEquals(map, read(longs, 0, "a", 1, 1L, 2, "b", 3, 2L, -1));
        // Key a comes again at index 4 with value 9: it keeps its first place and takes the new
        // value.
        assertEquals("{a=9, b=2}", read(new MapSerializer(IntSerializer.INSTANCE), 0, "a", 1, 1, 2, "b", 3, 2, 4, "a", 5, 9, -1).toString());
        assertEquals("Value must follow key in a map, index for key: 0, returned index for value: 2",
                assertThrows(IllegalArgumentException.class, () -> read(longs, 0, "a", 2)).getMessage());
    }

    @Test
    public void descriptorSupplierAndHash() {
        GeneratedDescriptor d = descriptor("x", "y");
        assertArrayEquals(new Serializer[] {IntSerializer.INSTANCE, LongSerializer.INSTANCE}, (Object[]) new DescriptorSupplier(d, 0).invoke());
        // Folds with 31 the serial name hash, a 1, the hash of the child serial names and the hash
        // of their primitive kinds. The element names x and y play no part.
        int expected = (("T".hashCode() * 31 + 1) * 31 + Arrays.asList("kotlin.Int", "kotlin.Long").hashCode()) * 31
                + Arrays.asList(PrimitiveType.INT, PrimitiveType.LONG).hashCode();
        assertEquals(expected, d.hashCode());
    }

    @Test
    public void elementMaskPresetsBitsPastTheCount() {
        var three = new ElementMask(descriptor(new String[3]), null);
        var full = new ElementMask(descriptor(new String[64]), null);
        var hundred = new ElementMask(descriptor(new String[100]), null);
        // Three elements preset bits 3 to 63, so ~0b111 is 0xfffffffffffffff8. Exactly 64 elements
        // fill one long, so no bits are preset and no masks are needed.
        assertEquals(0xfffffffffffffff8L, three.bits);
        assertEquals(0, three.masks.length + full.masks.length);
        assertEquals(0L, full.bits | hundred.bits);
        // With 100 elements the one extra long covers elements 64 to 99, which is 36 bits, so bits
        // 36 to 63 are preset.
        assertArrayEquals(new long[] {0xfffffff000000000L}, hundred.masks);
    }

    @Test
    public void missingFieldsNamed() {
        GeneratedDescriptor d = descriptor("a", "b", "c", "d");
        // A field is missing when its bit is set in the second mask but not in the first: 0b0111
        // without 0b0001 leaves bits 1 and 2, which are b and c.
        assertEquals(Arrays.asList("b", "c"), assertThrows(MissingFieldsException.class,
                () -> SerializerUtils.throwMissingFieldException(0b0001, 0b0111, d)).missingFields);
        // 0b1111 without 0b1011 leaves bit 2 alone, so the singular message names c.
        assertEquals("Field 'c' is required for type with serial name 'T', but it was missing", assertThrows(MissingFieldsException.class,
                () -> SerializerUtils.throwMissingFieldException(0b1011, 0b1111, d)).getMessage());
    }
}
