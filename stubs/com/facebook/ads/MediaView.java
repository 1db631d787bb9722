// Stand-in (stubs/) for the Audience Network MediaView: a frame hosting the media-view API that the SDK's loader makes.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Api mAdComponentViewApi;
    public Api mMediaViewApi;
    public final Params mConstructorParams;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new Params(context);
    }

    public void attachAdComponentViewApi(Api api) {
        mAdComponentViewApi = api;
    }

    public interface Api {
        void initialize(Params params, MediaView view);
    }

    public static final class Params {
        private final Context context;

        Params(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }
}
