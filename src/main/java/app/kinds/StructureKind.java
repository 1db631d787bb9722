/*
 * Names the structured element kinds: a class or a map.
 */
package app.kinds;

public enum StructureKind implements ElementKind {
    CLASS, MAP
}
