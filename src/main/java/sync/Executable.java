package sync;

/**
 * A unit of work run inside a guard's critical section; returns its result.
 */
public interface Executable {
    Object execute();
}
