package app.provider;

/**
 * Supplies an instance each time it is asked.
 */
public interface ConfigSupplier {
    Object get();
}
