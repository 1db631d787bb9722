/*
 * Reads and writes a Map as one structure whose elements alternate key and value, with the nth
 * entry's key at index 2n and its value at 2n + 1. Keys always use KeySerializer, and values use
 * the serializer given to the constructor. Both element descriptors go into the single
 * MapDescriptor that getDescriptor returns. deserialize fills a LinkedHashMap, so decoded order is
 * kept, and serialize follows the map's own entrySet order.
 */
package app.serializer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.descriptors.Descriptor;
import app.descriptors.PrimitiveType;
import app.encoding.Encoder;
import app.helpers.Helpers;
import app.io.Failures;
import app.serialization.Serializer;
import app.util.CommonUtils;

/**
 * Serializer for {@link Map}. Entries are written as alternating key and value elements;
 * keys use {@link KeySerializer}.
 */
public final class MapSerializer implements Serializer {
    public final MapDescriptor descriptor;
    public final Serializer valueSerializer;

    public MapSerializer(Serializer valueSerializer) {
        this.valueSerializer = valueSerializer;
        this.descriptor = new MapDescriptor(KeySerializer.DESCRIPTOR, valueSerializer.getDescriptor());
    }

    @Override
    public Object deserialize(androidx.recyclerview.widget.Decoder decoder) {
        decoder.getClass();
        Map map = new LinkedHashMap();
        // The map is still empty here, so startIndex is always 0 and keys take the index returned
        // by decodeElementIndex unchanged.
        int startIndex = 2 * map.size();

        androidx.recyclerview.widget.Decoder compositeDecoder = decoder.beginStructure(getDescriptor());
        while (true) {
            int index = compositeDecoder.decodeElementIndex(getDescriptor());
            // An index of -1 from decodeElementIndex is the only exit from the loop.
            if(index == -1) break;
            int keyIndex = startIndex + index;

            Object key = compositeDecoder.decodeSerializableElement(descriptor, keyIndex, KeySerializer.INSTANCE, null);

            int valueIndex = compositeDecoder.decodeElementIndex(descriptor);
            // The value's index must be exactly one past the key's, for example 5 after a key at
            // 4. Otherwise Failures.fail gets both indices, and if it returns, that key is
            // skipped.
            if(valueIndex != keyIndex + 1) {
                Failures.fail(CommonUtils.concatInts(keyIndex, valueIndex , "Value must follow key in a map, index for key: ", ", returned index for value: "));
                continue;
            }

            // a non-primitive value gets the previous value for the same key
            Object oldValue;
            // When a key repeats and the value kind is not a PrimitiveType, the earlier value is
            // passed to decodeSerializableElement as the previous value; first occurrences and primitive values get null.
            if (map.containsKey(key) && !(this.valueSerializer.getDescriptor().getKind() instanceof PrimitiveType)) {
                oldValue = Helpers.getValue(map, key);
            } else {
                oldValue = null;
            }
            Object value = compositeDecoder.decodeSerializableElement(descriptor, valueIndex, valueSerializer, oldValue);
            // A repeated key replaces the earlier value but keeps its first position in the
            // LinkedHashMap.
            map.put(key, value);
        }
        compositeDecoder.endStructure(getDescriptor());
        return map;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Map collection = (Map) value;
        collection.getClass();
        collection.size();
        MapDescriptor descriptor = this.descriptor;
        descriptor.getClass();

        Encoder compositeEncoder = encoder.beginStructure(descriptor);
        Map data = (Map) value;
        data.getClass();

        int index = 0;
        for (Iterator<Map.Entry> iterator = data.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();
            // The third entry, for example, gets indices 4 and 5.
            int index0 = index++; int index1 = index++;

            compositeEncoder.writeElement(descriptor, index0, KeySerializer.INSTANCE, k);
            compositeEncoder.writeElement(descriptor, index1, valueSerializer, v);
        }
        // An empty map produces only the beginStructure and endStructure calls.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public Descriptor getDescriptor() {
        return this.descriptor;
    }
}
