// Stand-in (stubs/) for a GMA SDK latency listener: a marker with its elapsed time, optionally labelled.
package com.google.android.gms.internal.ads;

public interface zzfwf {
    void zza(int marker, long latencyMs);

    void zzb(int marker, long latencyMs, String label);
}
