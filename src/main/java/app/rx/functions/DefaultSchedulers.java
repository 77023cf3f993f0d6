package app.rx.functions;

import ads.base.SchedulerConfigProvider;
import app.rx.Action;

/**
 * Shared consumers for chains that pass none of their own, and the null check of the operators.
 */
public final class DefaultSchedulers {
    /** The error path of a chain without one: the error is reported as undelivered. */
    public static final SchedulerConfigProvider errorHandler = new SchedulerConfigProvider(4);

    /** Ignores the items of a chain subscribed only for its side effects. */
    public static final Action emptyConsumer = new Action() {
        @Override
        public void accept(Object value) {
        }
    };

    private DefaultSchedulers() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
