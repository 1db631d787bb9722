// Stand-in (stubs/) for the GMA mediation adapter base; only its type is used.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
