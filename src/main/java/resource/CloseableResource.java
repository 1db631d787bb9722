/*
 * Declares a resource whose close may throw any checked exception.
 */
package resource;

public interface CloseableResource {
    void close() throws Exception;
}
