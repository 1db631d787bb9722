// Stand-in (stubs/) for protobuf-lite's message builder base: b is the message being built, copied before a write once built.
package com.google.protobuf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import dispatch.MethodIndex;

public abstract class d0_2 {
    protected final f0_2 defaultInstance;
    public f0_2 b;

    protected d0_2(f0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.b = (f0_2) defaultInstance.n(MethodIndex.NEW_MUTABLE_INSTANCE);
    }

    /** Copy on write: a built message is copied into a new mutable one before it is changed. */
    public final void m() {
        if (!b.immutable) {
            return;
        }
        f0_2 copy = (f0_2) defaultInstance.n(MethodIndex.NEW_MUTABLE_INSTANCE);
        try {
            for (Class<?> c = b.getClass(); c != f0_2.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(b));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        b = copy;
    }

    /** Builds: the message is immutable from then on. */
    public final Object k() {
        b.immutable = true;
        return b;
    }
}
