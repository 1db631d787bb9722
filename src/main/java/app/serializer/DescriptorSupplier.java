/*
 * A Producer whose mode picks what invoke returns for the GeneratedDescriptor. Mode
 * 0 returns the child serializers of its generatedSerializer. Any other mode computes an int hash
 * from the descriptor's name, its type-parameter descriptors, its element names and its element
 * kinds. Each part is folded with multiplier 31, and int overflow simply wraps.
 */
package app.serializer;

import java.util.Arrays;

import app.descriptors.Descriptor;
import app.functions.Producer;
import app.kinds.ElementKind;
import app.lazy.LazyValue;

public final class DescriptorSupplier implements Producer {
    public final int mode;
    public final GeneratedDescriptor descriptor;

    public

    DescriptorSupplier(GeneratedDescriptor descriptor, int mode) {
        this.mode = mode;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0:
                return this.descriptor.generatedSerializer.childSerializers();
            default: {
                // hash of the name, type parameters, element names and element kinds
                // Resolves the lazily held type-parameter descriptors, and the getClass call
                // throws on a null array before it is hashed.
                Descriptor[] typeParameters = (Descriptor[]) ((LazyValue) descriptor.lazyTypeParameters).getValue();
                typeParameters.getClass();
                int hashCode = descriptor.getName().hashCode() * 31 + Arrays.hashCode(typeParameters);
                int namesHashCode = 1;
                // startIndex counts down, but index = count − startIndex counts up, so three
                // elements are visited as 0, 1 and 2 in order.
                for(int startIndex = descriptor.getElementCount(); startIndex > 0; startIndex--) {
                    int endIndex = descriptor.getElementCount();
                    int index = endIndex - startIndex;

                    String name = descriptor.getElementDescriptor(index).getName();
                    // Same fold as List.hashCode; a null name contributes 0.
                    namesHashCode = namesHashCode * 31 + (name != null ? name.hashCode() : 0);
                }
                int kindsHashCode = 1;
                for(int startIndex = descriptor.getElementCount(); startIndex > 0; startIndex--) {
                    int endIndex = descriptor.getElementCount();
                    int index = endIndex - startIndex;

                    ElementKind kind = descriptor.getElementDescriptor(index).getKind();
                    kindsHashCode = kindsHashCode * 31 + (kind != null ? kind.hashCode() : 0);
                }
                // Combines the parts as ((nameAndParams × 31 + names) × 31 + kinds), so the order
                // of the three parts matters.
                return (hashCode * 31 + namesHashCode) * 31 + kindsHashCode;
            }
        }
    }
}
