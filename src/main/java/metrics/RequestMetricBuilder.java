/*
 * Holds the metrics transport it is given at construction, for use in building request metrics.
 */
package metrics;

import transport.MetricsTransport;

public final class RequestMetricBuilder {
    public final MetricsTransport transport;

    public RequestMetricBuilder(MetricsTransport transport) {
        this.transport = transport;
    }
}
