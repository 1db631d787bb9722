// Stand-in (stubs/) for AppLovin MAX's ad listener, here only the type.
package com.applovin.mediation;

public interface MaxAdListener {
}
