package app.timing;

import android.os.Handler;

import app.condition.ReadyCondition;

/**
 * Waits for a condition: checks it every POLL_MILLIS on handler and activates it as soon as it is
 * eligible, or anyway once waitMillis have passed since startMillis.
 */
public final class PollingRunnable implements Runnable {
    public static final long POLL_MILLIS = 200L;
    public final ReadyCondition condition;
    public final long startMillis;
    public final int waitMillis;
    public final Handler handler;

    public PollingRunnable(ReadyCondition condition, long startMillis, int waitMillis, Handler handler) {
        this.condition = condition;
        this.startMillis = startMillis;
        this.waitMillis = waitMillis;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.condition.isEligible() || System.currentTimeMillis() - this.startMillis >= this.waitMillis) {
            this.condition.activate();
            return;
        }
        this.handler.postDelayed(this, POLL_MILLIS);
    }
}
