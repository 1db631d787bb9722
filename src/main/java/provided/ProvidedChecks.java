/*
 * Guards provider results: a null value fails at once with NullPointerException, and any other
 * value passes through unchanged.
 */
package provided;

public final class ProvidedChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
