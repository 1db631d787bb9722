/*
 * Creates a Loader from the factory that builds loaders for each model and data class.
 */
package loading;

public interface LoaderFactory {
    Loader createLoader(MultiLoaderFactory multiFactory);
}
