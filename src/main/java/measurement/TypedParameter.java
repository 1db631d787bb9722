/*
 * Holds one integer kind, which is fixed at construction.
 */
package measurement;

public final class TypedParameter {
    public final int kind;

    public TypedParameter(int kind) {
        this.kind = kind;
    }
}
