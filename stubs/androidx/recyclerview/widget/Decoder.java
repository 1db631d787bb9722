// Stand-in (stubs/) for the serialization Decoder: reads values and indexed structure elements.
package androidx.recyclerview.widget;

import app.descriptors.Descriptor;
import app.serialization.Serializer;

public interface Decoder {
    default Decoder beginStructure(Descriptor descriptor) {
        return this;
    }

    /** The index of the next element, or -1 when the structure ends. */
    int decodeElementIndex(Descriptor descriptor);

    int decodeInt();

    long decodeLong();

    String readString();

    default Object decodeSerializableElement(Descriptor descriptor, int index, Serializer deserializer, Object previousValue) {
        return deserializer.deserialize(this);
    }

    default void endStructure(Descriptor descriptor) {
    }
}
