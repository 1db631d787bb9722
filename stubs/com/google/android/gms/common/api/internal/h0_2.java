// Stand-in (stubs/) for the Play services availability-error handler: its context c and availability checker d.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import services.PlayServicesAvailability;

public class h0_2 {
    public final Context c;
    public final PlayServicesAvailability d;

    public h0_2(Context c, PlayServicesAvailability d) {
        this.c = c;
        this.d = d;
    }
}
