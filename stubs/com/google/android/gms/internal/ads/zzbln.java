// Stand-in (stubs/) for the GMA custom template ad; only its type is used.
package com.google.android.gms.internal.ads;

public interface zzbln {
}
