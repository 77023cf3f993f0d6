package app.rx.core;

import app.rx.operators.SafeObserver;

/**
 * The work behind a SourceObservable. It runs once per subscriber and hands its results to the
 * emitter; anything it throws ends the stream through the emitter's error path.
 */
public interface DbTask {
    void subscribe(SafeObserver emitter) throws Exception;
}
