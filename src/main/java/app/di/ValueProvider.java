package app.di;

/**
 * Supplies a value on request.
 */
public interface ValueProvider {
    Object get();
}
