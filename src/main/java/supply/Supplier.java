/*
 * Supplies one value on request, taking no arguments.
 */
package supply;

public interface Supplier {
    Object get();
}
