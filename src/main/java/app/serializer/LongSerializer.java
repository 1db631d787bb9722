/*
 * Serializes Long values. serialize converts any Number with longValue and passes it to
 * Encoder.writeLong, deserialize returns decoder.decodeLong(), and both report one PrimitiveDescriptor
 * named "kotlin.Long".
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.descriptors.PrimitiveType;
import app.encoding.Encoder;
import app.serialization.Serializer;

public final class LongSerializer implements Serializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    public LongSerializer() {

    }

    public static final PrimitiveDescriptor LONG_DESCRIPTOR = new PrimitiveDescriptor("kotlin.Long", PrimitiveType.LONG);

    @Override
    public Object deserialize(androidx.recyclerview.widget.Decoder decoder) {
        decoder.getClass();
        return decoder.decodeLong();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A non-Long Number is converted, so Integer 7 becomes 7L and Double 2.5 becomes 2L.
        encoder.writeLong(((Number) value).longValue());
    }

    @Override
    public Descriptor getDescriptor() {
        return LONG_DESCRIPTOR;
    }
}
