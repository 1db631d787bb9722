/*
 * Names the primitive element kinds a descriptor can have: int, long and string.
 */
package app.descriptors;

import app.kinds.ElementKind;

public enum PrimitiveType implements ElementKind {
    INT, LONG, STRING
}
