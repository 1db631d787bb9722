/*
 * Holds a mutable order value as its only field.
 */
package layout;

public class OrderedItem {
    public int order;
}
