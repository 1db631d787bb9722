/*
 * Internal assertion helpers: hardAssert with a false condition ends in an AssertionError whose
 * message starts INTERNAL ASSERTION FAILED.
 */
package check;

public final class Checks {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw fail(message);
    }

    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
