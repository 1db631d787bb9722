// Stand-in (stubs/) for the Audience Network dynamic loader: with no SDK here, the media-view API it makes shows no media.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    public static DynamicLoaderFactory makeLoader(Context context) {
        return new DynamicLoaderFactory();
    }

    public MediaView.Api createMediaViewApi() {
        return (params, view) -> { };
    }
}
