// Stand-in (stubs/) for a shrunk static throw-helper class.
package com.mbridge.msdk.thrid.okio;

public final class v_2 {
    public static void g(String message) {
        throw new NullPointerException(message);
    }

    public static void r(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void c() {
        throw new IllegalStateException();
    }
}
