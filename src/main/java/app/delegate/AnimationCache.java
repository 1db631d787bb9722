/*
 * Keeps downloaded data as files in one directory, which is created when first needed. Each file
 * name comes from the URL with non-word characters stripped, plus a type extension.
 * writeTempCacheFile copies a stream into the temp-named file and returns it.
 */
package app.delegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Downloaded animations on disk: written under a temp name, renamed once they parse.
public final class AnimationCache {
    private final File dir;

    public AnimationCache(File dir) {
        this.dir = dir;
    }

    public File cacheDir() {
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    public static String fileName(String url, CacheFileType type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + type.extension : type.extension);
    }

    public File writeTempCacheFile(String url, InputStream in, CacheFileType type) throws IOException {
        File file = new File(cacheDir(), fileName(url, type, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            // The input stream is closed even when the copy throws, so the caller must not reuse
            // it.
            in.close();
        }
        return file;
    }
}
