// Stand-in (stubs/) for the Firebase component runtime (shrunk e_2): components by class, and as the Firestore client its task queue (asyncQueue).
package com.google.android.gms.ads.internal;

import app.inject.DeferredRef;

import components.Container;
import components.Factory;
import components.QualifiedKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentRuntime implements Container {
    public Object asyncQueue;

    private final Map<Class, List<Object>> components = new HashMap<>();

    // A Factory is kept and asked for its component on first use; anything else is the component.
    public synchronized ComponentRuntime add(Class type, Object component) {
        components.computeIfAbsent(type, k -> new ArrayList<>()).add(component);
        return this;
    }

    public synchronized Object get(Class type) {
        List<Object> list = components.get(type);
        return list == null ? null : resolve(list, 0);
    }

    public DeferredRef getDeferred(Class type) {
        return () -> get(type);
    }

    public synchronized Set setOf(QualifiedKey key) {
        Set<Object> set = new LinkedHashSet<>();
        List<Object> list = components.get(key.type);
        for (int i = 0; list != null && i < list.size(); i++) {
            set.add(resolve(list, i));
        }
        return set;
    }

    private Object resolve(List<Object> list, int i) {
        Object value = list.get(i);
        if (value instanceof Factory) {
            value = ((Factory) value).create(this);
            list.set(i, value);
        }
        return value;
    }
}
