package checks;

public final class Failures {
    /** For a method index that no case answers. */
    public static void unreachable() {
        throw new UnsupportedOperationException();
    }
}
