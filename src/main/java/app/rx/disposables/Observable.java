package app.rx.disposables;

/**
 * A handle on running work or a subscription. dispose() stops it; calling it again does nothing.
 */
public interface Observable {
    void dispose();
}
