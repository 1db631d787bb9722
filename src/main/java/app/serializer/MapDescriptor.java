package app.serializer;

import app.descriptors.Descriptor;
import app.kinds.ElementKind;
import app.kinds.StructureKind;

/** Describes a map as two elements, the key at even indices and the value at odd ones. */
public final class MapDescriptor implements Descriptor {
    public final Descriptor keyDescriptor;
    public final Descriptor valueDescriptor;

    public MapDescriptor(Descriptor keyDescriptor, Descriptor valueDescriptor) {
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }

    @Override
    public String getName() {
        return "kotlin.collections.LinkedHashMap";
    }

    @Override
    public ElementKind getKind() {
        return StructureKind.MAP;
    }

    @Override
    public int getElementCount() {
        return 2;
    }

    @Override
    public String getElementName(int index) {
        return String.valueOf(index);
    }
}
