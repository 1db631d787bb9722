/*
 * Describes a primitive as a leaf: it has the given name and kind, and zero elements. Any
 * element-name lookup throws IllegalStateException.
 */
package app.serializer;

import app.descriptors.Descriptor;
import app.descriptors.PrimitiveType;
import app.kinds.ElementKind;

/** Describes a primitive value: a name and a kind, no elements. */
public final class PrimitiveDescriptor implements Descriptor {
    public final String name;
    public final PrimitiveType kind;

    public PrimitiveDescriptor(String name, PrimitiveType kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ElementKind getKind() {
        return kind;
    }

    @Override
    public int getElementCount() {
        // With a count of zero, a loop bounded by the element count makes no getElementName calls.
        return 0;
    }

    @Override
    public String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }
}
