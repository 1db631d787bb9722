// Stand-in (stubs/) for a Pangle dynamic-layout component (shrunk syt): nn() is its model, whose oq() is the component type name.
package com.bytedance.sdk.component.adexpress.dynamic.fou;

public class syt {
    public final Model model;

    public syt(String type) {
        model = new Model(type);
    }

    public Model nn() {
        return model;
    }

    public static final class Model {
        public final String type;

        public Model(String type) {
            this.type = type;
        }

        public String oq() {
            return type;
        }
    }
}
