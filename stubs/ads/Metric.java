// Stand-in for the bundled Vungle SDK's metric base: the type of metric it records.
package ads;

import H6.MetricType;

public abstract class Metric {
    public final MetricType metricType;

    public Metric(MetricType metricType) {
        this.metricType = metricType;
    }
}
