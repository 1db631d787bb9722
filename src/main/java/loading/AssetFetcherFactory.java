/*
 * Makes a data fetcher for one file name in the given asset manager.
 */
package loading;

import android.content.res.AssetManager;
import com.bumptech.glide.load.data.d_2;

public interface AssetFetcherFactory {
    d_2 buildDataFetcher(AssetManager assetManager, String fileName);
}
