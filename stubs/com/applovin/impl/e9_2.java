// Stand-in (stubs/) for AppLovin's shrunk task: kind 15 stores a transport event at its destination and tells the callback.
package com.applovin.impl;

import k6.g_2;
import n6.k_2;

public final class e9_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final g_2 c;
    private final Object d;
    private final int e;

    public e9_2(Object destination, Object backend, g_2 callback, Object event, int kind) {
        a = destination;
        b = backend;
        c = callback;
        d = event;
        e = kind;
    }

    @Override
    public void run() {
        try {
            ((k_2) a).a.add(new Object[] {b, d});
            c.a(null);
        } catch (RuntimeException ex) {
            c.a(ex);
        }
    }
}
