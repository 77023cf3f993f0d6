package priority;

/**
 * The priority an event transport sends with.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
