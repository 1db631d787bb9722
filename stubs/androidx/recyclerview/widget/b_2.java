// Stand-in (stubs/) for a serialization decoder kept under a shrunk name: reads values and indexed structure elements.
package androidx.recyclerview.widget;

import app.descriptors.Descriptor;
import app.serialization.Serializer;

public interface b_2 {
    default b_2 a(Descriptor descriptor) {
        return this;
    }

    /** The index of the next element, or -1 when the structure ends. */
    int e(Descriptor descriptor);

    int g();

    long i();

    String readString();

    default Object m(Descriptor descriptor, int index, Serializer deserializer, Object previousValue) {
        return deserializer.deserialize(this);
    }

    default void s(Descriptor descriptor) {
    }
}
