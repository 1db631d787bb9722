/*
 * Turns a message into a thrown IllegalArgumentException, so fail never returns normally.
 */
package app.io;

public final class Failures {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
