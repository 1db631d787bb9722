/*
 * Sets up one bit per descriptor element, with every bit beyond the element count preset to 1, so
 * only real elements start as zero bits. The first 64 elements live in bits, and any further ones
 * live in masks words.
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.elements.ElementCallback;

public final class ElementMask {
    public final Descriptor descriptor;
    public final ElementCallback encoder;
    public final long[] masks;
    public long bits;

    public ElementMask(Descriptor descriptor, ElementCallback encoder) {
        descriptor.getClass();
        this.descriptor = descriptor;
        this.encoder = encoder;
        int size = descriptor.getElementCount();
        // bits past the last element start out set
        if (size <= 64) {
            // Size 3 gives -1L << 3, setting bits 3 to 63. Size 64 needs the special case because
            // Java shifts a long by 64 mod 64, which is 0, and that would set every bit.
            this.bits = size == 64 ? 0L : -1L << size;
            this.masks = EMPTY;
            return;
        }

        this.bits = 0L;
        this.masks = new long[((size - 1) >>> 6)];
        if ((size & 63) != 0) {
            // Size 100 gives one word, since 99 >>> 6 = 1, and -1L << 100 shifts by 36, presetting
            // bits 36 to 63 for elements 100 to 127.
            this.masks[this.masks.length - 1] = -1L << size;
        }
    }

    public static final long[] EMPTY = new long[0];
}
