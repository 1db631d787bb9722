// Stand-in (stubs/) for a GMA SDK holder whose field g records latencies per marker.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public class zzk {
    public final a g = new a();

    public static class a {
        public final List<String> records = new ArrayList<>();

        public void zzb(int marker, long elapsedMs) {
            zzf(marker, elapsedMs, null);
        }

        public synchronized void zzf(int marker, long elapsedMs, String label) {
            records.add(marker + ":" + elapsedMs + (label == null ? "" : ":" + label));
        }
    }
}
