/*
 * Holds a mutable integer index as its only field.
 */
package ordering;

public class IndexedEntry {
    public int index;
}
