package app.dispatch;

import com.google.android.gms.ads.internal.client.zzfk;

/** Stands for an ad loader; ActionRunnable kind 0 tells its listener that the load failed. */
public final class AdLoaderProxy {
    public final zzfk loader;

    public AdLoaderProxy(zzfk loader) {
        this.loader = loader;
    }
}
