// Stand-in (stubs/) for the AppLovin banner size.
package com.applovin.sdk;

public class AppLovinAdSize {
}
