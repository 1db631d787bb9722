package app.inject;

/**
 * A component reached on demand: get() asks the container each time, so it yields null until the
 * component is registered.
 */
public interface DeferredRef {
    Object get();
}
