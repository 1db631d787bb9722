/*
 * The defaults make structures a pass-through: beginStructure returns this encoder, writeElement
 * ignores the descriptor and index and serializes the value directly, and endStructure does
 * nothing.
 */
package app.encoding;

import app.descriptors.Descriptor;
import app.serialization.Serializer;

/** Writes values, and structures as begin, indexed elements, end. */
public interface Encoder {
    void writeInt(int value);

    void writeLong(long value);

    void writeString(String value);

    default Encoder beginStructure(Descriptor descriptor) {
        return this;
    }

    default void writeElement(Descriptor descriptor, int index, Serializer serializer, Object value) {
        serializer.serialize(this, value);
    }

    default void endStructure(Descriptor descriptor) {
    }
}
