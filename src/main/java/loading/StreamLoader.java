/*
 * Turns a model into a fetcher in one of two modes, set by the constructor used. A non-null
 * context selects resource mode.
 */
package loading;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import com.bumptech.glide.load.data.d_2;

// Either loads file:///android_asset/ Uris through the asset fetcher factory, or loads resource ids
// as android.resource:// Uris through the given Uri loader.
public final class StreamLoader implements Loader {
    private final AssetManager assets;
    private final AssetFetcherFactory fetchers;
    private final Context context;
    private final Loader uriLoader;

    public StreamLoader(int variant, AssetManager assets, AssetFetcherFactory fetchers) {
        this.assets = assets;
        this.fetchers = fetchers;
        this.context = null;
        this.uriLoader = null;
    }

    public StreamLoader(Context context, Loader uriLoader) {
        this.assets = null;
        this.fetchers = null;
        this.context = context;
        this.uriLoader = uriLoader;
    }

    @Override
    public d_2 fetcher(Object model) {
        if (context != null) {
            return uriLoader.fetcher(Uri.parse("android.resource://" + context.getPackageName() + "/" + model));
        }
        // Asset mode expects a Uri model, and a model of any other type throws ClassCastException.
        Uri uri = (Uri) model;
        String path = uri.getPath();
        // "/android_asset/" is 15 characters long, so /android_asset/fonts/a.ttf yields
        // fonts/a.ttf; any other Uri gets null.
        return "file".equals(uri.getScheme()) && path != null && path.startsWith("/android_asset/")
                ? fetchers.buildDataFetcher(assets, path.substring(15)) : null;
    }
}
