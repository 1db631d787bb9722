// Stand-in (stubs/) for an AppLovin shrunk ad class built from ad data.
package com.applovin.impl;

public class k3_2 {
    public final h5_2 data;

    public k3_2(h5_2 data) {
        this.data = data;
    }

    public static k3_2 h(h5_2 data) {
        return new k3_2(data);
    }
}
