// Stand-in (stubs/) for a Google Mobile Ads signal request.
package com.google.android.gms.internal.ads;

public class zzcdh {
}
