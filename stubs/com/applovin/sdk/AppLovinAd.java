// Stand-in (stubs/) for a loaded AppLovin ad (blank).
package com.applovin.sdk;

public class AppLovinAd {
}
