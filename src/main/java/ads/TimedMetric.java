/*
 * Metric holding two nullable Long values with plain getters and setters; both start null until a
 * setter is called.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import H6.MetricType;


public abstract class TimedMetric extends Metric {
    private Long valueFirst;
    private Long valueSecond;

    public TimedMetric(MetricType metricType) {
        super((MetricType) checked(metricType, "metricType"));
    }

    /**
     * Null check that returns its argument, so it can be used inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }

    public final Long getValueFirst() {
        return this.valueFirst;
    }

    public final Long getValueSecond() {
        return this.valueSecond;
    }

    public final void setValueFirst(Long l) {
        this.valueFirst = l;
    }

    public final void setValueSecond(Long l) {
        this.valueSecond = l;
    }
}
