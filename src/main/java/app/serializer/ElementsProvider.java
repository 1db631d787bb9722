/*
 * Declares one method that returns a raw, untyped Set of elements.
 */
package app.serializer;

import java.util.Set;

public interface ElementsProvider {
    Set getElements();
}
