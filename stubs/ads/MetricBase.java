// Stand-in for the bundled Vungle SDK's time-interval metric that SingleLogMetric extends: the start and the end, in milliseconds of the clock.
package ads;

import H6.MetricType;

public class MetricBase extends TimedMetric {
    public MetricBase(MetricType metricType) {
        super(metricType);
    }

    public void markStart() {
        setValueFirst(System.currentTimeMillis());
    }

    public void markEnd() {
        setValueSecond(System.currentTimeMillis());
    }
}
