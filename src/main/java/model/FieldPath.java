/*
 * An immutable sequence of field names, where child returns an extended copy.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A path of field names into a document.
public final class FieldPath {
    public final List<String> segments;

    public FieldPath(List<String> segments) {
        // The list is wrapped, not copied, so the caller must not change it afterwards.
        this.segments = Collections.unmodifiableList(segments);
    }

    public FieldPath child(String name) {
        // The segments are copied first, so the parent path keeps its own segments.
        List<String> child = new ArrayList<>(segments);
        child.add(name);
        return new FieldPath(child);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && segments.equals(((FieldPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Joins the segments with dots: [a, b] prints a.b, and an empty path prints an empty
        // string.
        return String.join(".", segments);
    }
}
