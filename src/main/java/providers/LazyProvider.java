/*
 * A provider whose value is made when it is first asked for.
 */
package providers;

public interface LazyProvider {
    Object get();
}
