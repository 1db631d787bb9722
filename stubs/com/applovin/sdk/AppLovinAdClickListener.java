// Stand-in (stubs/) for the AppLovin ad click listener.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
