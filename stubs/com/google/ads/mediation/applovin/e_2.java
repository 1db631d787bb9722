// Stand-in (stubs/) for the AppLovin adapter's SDK-initialised callback.
package com.google.ads.mediation.applovin;

public interface e_2 {
    void onInitializeSuccess();
}
