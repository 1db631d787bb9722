package loading;

import com.bumptech.glide.load.data.d_2;

public interface Loader {
    // The fetcher for the model's data, or null when this loader does not handle the model.
    d_2 fetcher(Object model);
}
