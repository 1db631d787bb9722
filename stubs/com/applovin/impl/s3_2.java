// Stand-in (stubs/) for an AppLovin shrunk class; b_2 is its function from ad data to an ad.
package com.applovin.impl;

public class s3_2 {
    public interface b_2 {
        Object apply(Object data);
    }
}
