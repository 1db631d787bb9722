// Stand-in (stubs/) for the Google Mobile Ads service locator: the exception reporter and the session-id utility.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class zzt {
    private static final zza REPORTER = new zza();
    private static final zzb UTIL = new zzb();

    public static zza zzh() {
        return REPORTER;
    }

    public static zzb zzc() {
        return UTIL;
    }

    public static final class zza {
        public void zzh(Throwable error, String where) {
            Log.e("Ads", where, error);
        }

        public void zzg(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }

    public static final class zzb {
        public String zze(Context context, String afmaVersion) {
            return UUID.randomUUID().toString();
        }
    }
}
