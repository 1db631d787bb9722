/*
 * Maps one value to another through a single method.
 */
package transform;

public interface Transformer {
    Object apply(Object value);
}
