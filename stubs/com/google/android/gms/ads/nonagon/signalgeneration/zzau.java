// Stand-in (stubs/) for the Google Mobile Ads signal generator: its state and the outcome reporter it makes.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.zzcdh;
import com.google.android.gms.internal.ads.zzfoe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class zzau {
    public final AtomicBoolean B = new AtomicBoolean();
    public final AtomicInteger s = new AtomicInteger();
    public boolean o;
    public boolean p;
    public String q;
    public String r;
    public String u;
    public Context b;
    public zzc t = new zzc();

    public static zzd I(qa.b_2 context, zzcdh request) {
        return new zzd();
    }

    public static final class zzc {
        public String afmaVersion;
    }

    public static final class zzd {
        private final List<zzfoe> outcomes = new ArrayList<>();

        public void zza(zzfoe outcome) {
            outcomes.add(outcome);
        }

        public void zzh() {
            for (zzfoe outcome : outcomes) {
                Log.d("Ads", "Signal generation: " + outcome);
            }
            outcomes.clear();
        }
    }
}
