// Stand-in (stubs/) for protobuf-lite's generated-message base: n(int) answers the method indexes of dispatch.MethodIndex.
package com.google.protobuf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dispatch.MethodIndex;

public abstract class f0_2 {
    static final Map<Class<?>, f0_2> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    boolean immutable;

    public abstract Object n(int methodToInvoke);

    /** Registers the type's default instance, which is immutable from then on. */
    protected static void x(Class<?> type, f0_2 defaultInstance) {
        defaultInstance.immutable = true;
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** A new builder for this message type. */
    public final d0_2 m() {
        return (d0_2) n(MethodIndex.NEW_BUILDER);
    }
}
