/*
 * Collects the names of elements required by mask but absent from seen, and always ends by
 * throwing MissingFieldsException with the descriptor's name and that list.
 */
package app.serializer;

import java.util.ArrayList;

import app.descriptors.Descriptor;
import app.serialization.MissingFieldsException;

public abstract class SerializerUtils {
    public static final Descriptor[] EMPTY_DESCRIPTORS = new Descriptor[0];

    public static final void throwMissingFieldException(int seen, int mask, Descriptor descriptor) {
        descriptor.getClass();
        ArrayList missingFields = new ArrayList();
        // bits required by the mask but not seen
        for (int i = 0, mask0 = ~seen & mask;  i < Integer.SIZE; i++, mask0 = mask0 >>> 1) {
            if ((mask0 & 1) != 0) {
                missingFields.add(descriptor.getElementName(i));
            }
        }
        throw new MissingFieldsException(descriptor.getName(), missingFields);
    }
}
