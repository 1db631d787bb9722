/*
 * Holds one component object, given at construction.
 */
package module;

public final class ComponentModule {
    public final Object component;

    public ComponentModule(Object component) {
        this.component = component;
    }
}
