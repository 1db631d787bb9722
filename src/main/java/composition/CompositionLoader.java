/*
 * Both loaders read the stream to its end as UTF-8 text, parse it into a JSONObject and close the
 * stream in a finally block. Any failure, from reading or parsing, comes back inside a LoadResult
 * as its exception rather than being thrown.
 */
package composition;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;

// Parses Lottie animations: plain JSON, or the animation JSON inside a .lottie/.zip archive.
public final class CompositionLoader {

    /**
     * Uses the first entry that is a .json file, skipping directories, __MACOSX entries and
     * manifest.json, so entries manifest.json then anim/a.json parse a.json; reading stops at the
     * end of that entry.
     */
    public static LoadResult fromZipStream(Context context, ZipInputStream in, String cacheKey) {
        try {
            try {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (!e.isDirectory() && name.endsWith(".json") && !name.contains("__MACOSX")
                            && !name.endsWith("manifest.json")) {
                        return parse(read(in));
                    }
                }
            } finally {
                in.close();
            }
            // Reached when no entry qualifies, including an empty archive.
            return new LoadResult(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new LoadResult(null, e);
        }
    }

    public static LoadResult fromJsonStream(InputStream in, String cacheKey) {
        try {
            try {
                return parse(read(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return new LoadResult(null, e);
        }
    }

    private static LoadResult parse(String json) throws Exception {
        return new LoadResult(new JSONObject(json), null);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Every byte is collected before decoding, so a multi-byte UTF-8 character split across
        // two reads is still decoded whole.
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
