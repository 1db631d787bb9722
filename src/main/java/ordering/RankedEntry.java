/*
 * Holds a mutable integer rank as its only field.
 */
package ordering;

public class RankedEntry {
    public int rank;
}
