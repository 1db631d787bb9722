/*
 * Serializes Int values. serialize narrows any Number with intValue and passes it to
 * Encoder.writeInt, deserialize returns decoder.decodeInt(), and both report one PrimitiveDescriptor named
 * "kotlin.Int".
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.descriptors.PrimitiveType;
import app.encoding.Encoder;
import app.serialization.Serializer;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor INT_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", PrimitiveType.INT);

    public IntSerializer() {

    }

    @Override
    public Object deserialize(androidx.recyclerview.widget.Decoder decoder) {
        decoder.getClass();
        return decoder.decodeInt();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted; a Double 3.9 becomes 3, and a Long keeps only its low 32 bits.
        encoder.writeInt(((Number) value).intValue());
    }

    @Override
    public Descriptor getDescriptor() {
        return INT_DESCRIPTOR;
    }
}
