/*
 * Holds one CoreComponent, fixed at construction and exposed as a final field.
 */
package client;

import core.CoreComponent;

public final class ComponentClient {
    public final CoreComponent component;

    public ComponentClient(CoreComponent component) {
        this.component = component;
    }
}
