// Stand-in (stubs/) for Glide's asset path fetcher: kind 1 opens an InputStream, kind 0 a file descriptor.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import java.io.IOException;

public class j implements d_2 {
    private final AssetManager assets;
    private final String path;
    private final int kind;

    public j(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object a() throws IOException {
        return kind == 1 ? assets.open(path) : assets.openFd(path);
    }
}
