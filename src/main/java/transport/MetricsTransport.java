/*
 * Declares an empty final class in the transport package.
 */
package transport;

public final class MetricsTransport {
}
