// Stand-in (stubs/) for the okio Path shaded into AppLovin, here only the type.
package com.applovin.shadow.okio;

public final class Path {
}
