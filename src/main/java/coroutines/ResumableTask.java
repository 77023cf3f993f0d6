package coroutines;

/**
 * A suspended caller waiting for a task's result; complete resumes it with that result.
 */
public interface ResumableTask {
    void complete(Object result);
}
