/*
 * Builds a Loader for a pair of model and data classes.
 */
package loading;

public interface MultiLoaderFactory {
    Loader build(Class<?> modelClass, Class<?> dataClass);
}
