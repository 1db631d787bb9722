/*
 * Supplies an object through its single method, get.
 */
package inject;

public interface Factory {
    Object get();
}
