package retry;

/** A location request waiting for its fix: the handler that takes the location when it comes. */
public final class RetryState {
    public final Object locationHandler;

    public RetryState(Object locationHandler) {
        this.locationHandler = locationHandler;
    }
}
