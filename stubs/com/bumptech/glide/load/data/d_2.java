// Stand-in (stubs/) for Glide's DataFetcher: a() loads the data.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface d_2 {
    Object a() throws IOException;
}
