package errors;

public final class Fallback {
    // Reached only on an unexpected path, so it never returns.
    public static void fail() {
        throw new AssertionError();
    }
}
