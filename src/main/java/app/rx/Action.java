package app.rx;

/**
 * Receives one value: a stream's item, or its error on the error path.
 */
public interface Action {
    void accept(Object value);
}
