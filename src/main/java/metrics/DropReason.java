package metrics;

/**
 * Why events were dropped before upload; the name is what the count is stored under.
 */
public enum DropReason {
    INVALID_PAYLOD
}
