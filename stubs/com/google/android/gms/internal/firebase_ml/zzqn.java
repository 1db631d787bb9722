// Stand-in (stubs/) for the ML Kit context component (shrunk zzqn): zzos() is the app it belongs to.
package com.google.android.gms.internal.firebase_ml;

import platform.AppInstance;

public class zzqn {
    public final AppInstance app;

    public zzqn(AppInstance app) {
        this.app = app;
    }

    public AppInstance zzos() {
        return app;
    }
}
