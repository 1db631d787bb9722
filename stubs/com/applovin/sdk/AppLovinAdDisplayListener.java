// Stand-in (stubs/) for the AppLovin ad display listener.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
