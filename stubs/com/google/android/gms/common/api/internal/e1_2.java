// Stand-in (stubs/) for a Play services API connection whose callbacks g receive its connection outcomes.
package com.google.android.gms.common.api.internal;

import services.ConnectionOutcome;

public class e1_2 {
    public final Callbacks g;

    public e1_2(Callbacks g) {
        this.g = g;
    }

    public interface Callbacks {
        void b(ConnectionOutcome outcome);
    }
}
