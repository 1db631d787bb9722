/*
 * Writes a key by casting it to String and calling writeString, and reads one back with
 * readString. Every instance describes itself with one shared PrimitiveDescriptor of kind STRING.
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.descriptors.PrimitiveType;
import app.encoding.Encoder;
import app.serialization.Serializer;

/** Serializes the String keys of a map. */
public final class KeySerializer implements Serializer {
    public static final KeySerializer INSTANCE = new KeySerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.String", PrimitiveType.STRING);

    @Override
    public Object deserialize(androidx.recyclerview.widget.Decoder decoder) {
        return decoder.readString();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a String fails here with ClassCastException.
        encoder.writeString((String) value);
    }

    @Override
    public Descriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
