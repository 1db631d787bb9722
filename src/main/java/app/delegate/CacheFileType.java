/*
 * Lists the cache file kinds, each with the extension used in file names.
 */
package app.delegate;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
