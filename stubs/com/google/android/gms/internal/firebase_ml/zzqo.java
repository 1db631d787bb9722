// Stand-in (stubs/) for an ML Kit shrunk per-key component; zza keeps one per key.
package com.google.android.gms.internal.firebase_ml;

import java.util.HashMap;
import java.util.Map;

public class zzqo {
    public final int key;

    public zzqo(int key) {
        this.key = key;
    }

    public static class zza {
        private final Map<Integer, zzqo> byKey = new HashMap<>();

        public synchronized Object get(int key) {
            return byKey.computeIfAbsent(key, zzqo::new);
        }
    }
}
