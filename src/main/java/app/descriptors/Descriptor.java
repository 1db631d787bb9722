package app.descriptors;

import app.kinds.ElementKind;

/** Describes a serialized shape: a serial name, a kind and indexed child elements. */
public interface Descriptor {
    String getName();

    ElementKind getKind();

    int getElementCount();

    String getElementName(int index);
}
