package tasks;

/**
 * Produces a value for a task; a thrown exception becomes the task's failure.
 */
public interface ResultProvider {
    Object produce() throws Exception;
}
