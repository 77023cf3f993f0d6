package core;

/**
 * Hands a component the instances of the types it depends on.
 */
public interface DependencyContainer {
    Object get(Class type);
}
