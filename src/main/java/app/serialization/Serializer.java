package app.serialization;

import app.descriptors.Descriptor;
import app.encoding.Encoder;

/** A two-way value codec: writes a value through an Encoder and reads one back through a decoder. */
public interface Serializer {
    Descriptor getDescriptor();

    void serialize(Encoder encoder, Object value);

    Object deserialize(androidx.recyclerview.widget.Decoder decoder);
}
