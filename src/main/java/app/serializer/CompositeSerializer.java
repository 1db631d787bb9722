package app.serializer;

import app.serialization.Serializer;

/**
 * Serializers implementing this interface can be composed of other serializers, called child-serializers.
 */
public interface CompositeSerializer extends Serializer {

    /**
     * Returns child-serializers of this serializer.
     */
    Serializer[] childSerializers();
}
