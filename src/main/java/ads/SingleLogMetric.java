/*
 * Metric whose start and end marks take effect once each. It also remembers whether it has been
 * logged, so callers can avoid reporting it twice.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import H6.MetricType;


public final class SingleLogMetric extends MetricBase {
    private boolean alreadyLogged;

    public SingleLogMetric(MetricType metricType) {
        super((MetricType) checked(metricType, "metricType"));
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }

    /**
     * True once both the first and second values are set.
     */
    public final boolean alreadyMetered$vungle_ads_release() {
        return getValueFirst() != null && getValueSecond() != null;
    }

    public final boolean isLogged() {
        return this.alreadyLogged;
    }

    @Override
    public void markEnd() {
        // Once a second value exists, later end marks are ignored.
        if (getValueSecond() == null) {
            super.markEnd();
        }
    }

    public final void markLogged() {
        // No member of this class clears the flag, so once set it stays set.
        this.alreadyLogged = true;
    }

    @Override
    public void markStart() {
        // Delegates only while no first value exists; repeated starts leave an existing value
        // alone.
        if (getValueFirst() == null) {
            super.markStart();
        }
    }
}
