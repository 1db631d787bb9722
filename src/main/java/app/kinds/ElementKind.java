package app.kinds;

/** The kind of a descriptor: a primitive or a structure. */
public interface ElementKind {
}
