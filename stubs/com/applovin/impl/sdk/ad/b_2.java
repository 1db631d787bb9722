// Stand-in (stubs/) for AppLovin's shrunk ad base class; each static builds the ad of one format from ad data.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.h5_2;

public class b_2 {
    public final h5_2 data;
    public final String format;

    public b_2(h5_2 data, String format) {
        this.data = data;
        this.format = format;
    }

    public static b_2 J(h5_2 data) { return new b_2(data, "J"); }

    public static b_2 t(h5_2 data) { return new b_2(data, "t"); }

    public static b_2 z(h5_2 data) { return new b_2(data, "z"); }

    public static b_2 N(h5_2 data) { return new b_2(data, "N"); }

    public static b_2 D(h5_2 data) { return new b_2(data, "D"); }

    public static b_2 u(h5_2 data) { return new b_2(data, "u"); }
}
