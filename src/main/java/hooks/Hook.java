/*
 * An empty marker interface that declares no methods.
 */
package hooks;

public interface Hook {
}
