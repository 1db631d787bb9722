/*
 * Answers descriptor queries for a class from the name and field names given at construction.
 * Element names and the element count come straight from that array. Element descriptors and
 * hashCode go through LazyValues, so their suppliers run only on first use and the results are
 * then kept.
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.kinds.ElementKind;
import app.kinds.StructureKind;
import app.lazy.LazyValue;

/**
 * Describes a class whose elements are the named fields of a CompositeSerializer; the child
 * serializers and the hash are resolved lazily through DescriptorSupplier modes 0 and 1.
 */
public final class GeneratedDescriptor implements Descriptor {
    public final String name;
    public final CompositeSerializer generatedSerializer;
    public final String[] elementNames;
    public final Object lazyTypeParameters = new LazyValue(() -> SerializerUtils.EMPTY_DESCRIPTORS);
    public final LazyValue childSerializers = new LazyValue(new DescriptorSupplier(this, 0));
    public final LazyValue hash = new LazyValue(new DescriptorSupplier(this, 1));

    public GeneratedDescriptor(String name, CompositeSerializer generatedSerializer, String... elementNames) {
        this.name = name;
        this.generatedSerializer = generatedSerializer;
        this.elementNames = elementNames;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ElementKind getKind() {
        // Reports CLASS whatever fields the type has.
        return StructureKind.CLASS;
    }

    @Override
    public int getElementCount() {
        return elementNames.length;
    }

    @Override
    public String getElementName(int index) {
        return elementNames[index];
    }

    public Descriptor getElementDescriptor(int index) {
        // The index must be within the child serializer array; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return ((app.serialization.Serializer[]) childSerializers.getValue())[index].getDescriptor();
    }

    @Override
    public int hashCode() {
        // Unboxes the lazily computed hash; the supplier's result must be an Integer or the cast
        // fails.
        return (Integer) hash.getValue();
    }
}
