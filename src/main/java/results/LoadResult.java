package results;

/** The result a ResultCallback is given (DispatchRunnable 6 gives an empty one). */
public final class LoadResult {
    public final Object value;

    public LoadResult(Object value) {
        this.value = value;
    }
}
