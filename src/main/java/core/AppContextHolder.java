package core;

/** Holds the application the update prompt takes its texts from. */
public final class AppContextHolder {
    public final Object delegate;

    public AppContextHolder(Object delegate) {
        this.delegate = delegate;
    }
}
