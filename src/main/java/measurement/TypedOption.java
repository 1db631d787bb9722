/*
 * Holds one integer kind, which is fixed at construction.
 */
package measurement;

public final class TypedOption {
    public final int kind;

    public TypedOption(int kind) {
        this.kind = kind;
    }
}
