/*
 * A load outcome: a parsed value with a null exception, or a null value with its exception.
 */
package composition;

public final class LoadResult {
    public final Object value;
    public final Throwable exception;

    public LoadResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
