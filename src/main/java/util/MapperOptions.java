/*
 * Offers one shared default options object with no settings.
 */
package util;

public final class MapperOptions {
    public static final MapperOptions DEFAULT = new MapperOptions();
}
