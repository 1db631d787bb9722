/*
 * Offers a single shared instance; the private constructor prevents any other.
 */
package util;

public final class Assert {
    public static final Assert instance = new Assert();

    private Assert() {
    }
}
