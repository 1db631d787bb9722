// Stand-in (stubs/) for an AppLovin shrunk class; d_2 is its one-method converter.
package com.applovin.impl.sdk;

public class l_2 {
    public interface d_2 {
        Object a(Object value);
    }
}
